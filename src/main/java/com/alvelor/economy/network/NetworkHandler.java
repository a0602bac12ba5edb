/*
 * Opens the mod's "main" packet channel and pushes snapshots of online players' balances from the
 * server to clients. register must run before either send method so that SyncMoneyPacket has a
 * message id. Both senders build a fresh map from player UUID to the value EconomyAPI.getBalance
 * returns. The map holds only players currently online. broadcastAllBalances sends that map to
 * every client, and sendBalancesToPlayer sends it to one player.
 */
package com.alvelor.economy.network;

import com.alvelor.economy.EconomyConstants;
import com.alvelor.economy.api.EconomyAPI;
import com.alvelor.economy.network.packet.SyncMoneyPacket;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Simple network channel for economy mod packets.
 * Syncs player balances to clients.
 */
public class NetworkHandler {

    /**
     * The predicates below accept only this exact string, so client and server must both report
     * "1" to use the channel.
     */
    private static final String PROTOCOL = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(EconomyConstants.MOD_ID, "main"),
            () -> PROTOCOL,
            version -> PROTOCOL.equals(version),  // accepted client versions
            version -> PROTOCOL.equals(version)   // accepted server versions
    );

    public static void register() {
        // Ids are handed out in registration order, so any later packet must be registered after
        // this one, in the same order on both sides, to keep this packet at id 0.
        int id = 0;
        INSTANCE.registerMessage(id++, SyncMoneyPacket.class,
                SyncMoneyPacket::encode,
                SyncMoneyPacket::decode,
                SyncMoneyPacket::handle);
    }

    /**
     * Broadcasts all online players' balances to every connected client.
     */
    public static void broadcastAllBalances(MinecraftServer server) {
        Map<UUID, Long> balances = new HashMap<>();
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            long bal = EconomyAPI.getBalance(server, player.m_20148_());
            balances.put(player.m_20148_(), bal);
        }
        INSTANCE.send(PacketDistributor.ALL.noArg(), new SyncMoneyPacket(balances));
    }

    /**
     * Sends all online players' balances to a single player.
     */
    public static void sendBalancesToPlayer(ServerPlayer player) {
        Map<UUID, Long> balances = new HashMap<>();
        // The server is reached through the player, so the target receives everyone's balances,
        // including their own.
        for (ServerPlayer p : player.m_20194_().m_6846_().m_11314_()) {
            long bal = EconomyAPI.getBalance(player.m_20194_(), p.m_20148_());
            balances.put(p.m_20148_(), bal);
        }
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new SyncMoneyPacket(balances));
    }

    private NetworkHandler() {}
}
