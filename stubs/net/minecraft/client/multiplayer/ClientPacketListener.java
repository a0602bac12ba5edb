// Stand-in for Minecraft's class.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The client's connection, which knows the tab-list entry of every player the server announced.
 */
public class ClientPacketListener {

    private final Map<UUID, PlayerInfo> playerInfo = new HashMap<>();

    /** getPlayerInfo: null for a player not known here */
    public PlayerInfo m_104949_(UUID uuid) {
        return playerInfo.get(uuid);
    }

    public void addPlayer(PlayerInfo info) {
        playerInfo.put(info.m_105312_().getId(), info);
    }
}
