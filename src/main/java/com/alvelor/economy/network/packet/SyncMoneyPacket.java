/*
 * Carries a map from player UUID to balance from server to client. encode writes a count followed
 * by one id and long pair per entry. decode reads them back in that same order into a new HashMap,
 * and handle passes the result to ClientEconomyData.
 */
package com.alvelor.economy.network.packet;

import com.alvelor.economy.client.ClientEconomyData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server -> Client: syncs player balances to clients.
 * Clients store these in {@link ClientEconomyData}.
 */
public class SyncMoneyPacket {

    private final Map<UUID, Long> playerBalances;

    public SyncMoneyPacket(Map<UUID, Long> playerBalances) {
        this.playerBalances = playerBalances;
    }

    public void encode(FriendlyByteBuf buf) {
        // The count goes first so decode knows how many pairs follow. For two players, that is an
        // int 2 and then two id/long pairs.
        buf.writeInt(playerBalances.size());
        playerBalances.forEach((uuid, balance) -> {
            buf.m_130077_(uuid);
            buf.writeLong(balance);
        });
    }

    public static SyncMoneyPacket decode(FriendlyByteBuf buf) {
        int size = buf.readInt();
        Map<UUID, Long> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(buf.m_130259_(), buf.readLong());
        }
        return new SyncMoneyPacket(map);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The handler runs off the main client thread, so the update is queued to run there
        // instead of touching client state directly.
        ctx.get().enqueueWork(() -> ClientEconomyData.setPlayerBalances(playerBalances));
        ctx.get().setPacketHandled(true);
    }

    public Map<UUID, Long> getPlayerBalances() {
        return playerBalances;
    }
}
