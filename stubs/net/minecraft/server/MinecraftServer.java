// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.io.File;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

/**
 * A server with one level, the overworld, whose saved data lives in WORLD/data.
 */
public class MinecraftServer {

    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld;

    public MinecraftServer(File worldDir) {
        overworld = new ServerLevel(new File(worldDir, "data"));
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** getLevel: null for any level but the overworld, the only one here. */
    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return key == Level.f_46428_ ? overworld : null;
    }

    /** overworld */
    public ServerLevel m_129783_() {
        return overworld;
    }
}
