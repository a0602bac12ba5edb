// Stand-in for Minecraft's class.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

/**
 * A player connected to the server; the chat lines it is sent are printed as "[NAME] TEXT".
 */
public class ServerPlayer extends Player {

    public ServerPlayer(MinecraftServer server, UUID uuid, String name) {
        super(uuid, name, server);
    }

    /** sendSystemMessage */
    public void m_213846_(Component message) {
        System.out.println("[" + m_7755_().getString() + "] " + message.getString());
    }
}
