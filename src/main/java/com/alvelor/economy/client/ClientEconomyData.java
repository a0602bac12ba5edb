package com.alvelor.economy.client;

import com.alvelor.economy.EconomyConstants;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

/**
 * Client-side cache of the local player's balances and the balances of all players.
 */
public class ClientEconomyData {

    /**
     * Replaced wholesale by setBalances. It starts as an empty map, so lookups before the first
     * sync return 0.
     */
    private static Map<String, Long> ownBalances = Collections.emptyMap();
    /**
     * Concurrent map, so it can be cleared and refilled while render code iterates it without a
     * ConcurrentModificationException.
     */
    private static final Map<UUID, Long> playerBalances = new ConcurrentHashMap<>();

    /** Update the cached balances (local player). */
    public static void setBalances(Map<String, Long> balances) {
        // Keeps the caller's map by reference, not a copy.
        ownBalances = balances;
    }

    /** Returns all cached local-player balances (may be empty). */
    public static Map<String, Long> getBalances() {
        return ownBalances;
    }

    /** Returns the balance for a specific currency. */
    public static long getBalance(String currency) {
        return ownBalances.getOrDefault(currency, 0L);
    }

    /** Returns the balance for the default currency (coin). */
    public static long getBalance() {
        return getBalance(EconomyConstants.DEFAULT_CURRENCY);
    }

    /** Update the cached balances for ALL players, and from them the local player's own. */
    public static void setPlayerBalances(Map<UUID, Long> balances) {
        playerBalances.clear();
        // Clears first, then adds, so players missing from the new map are dropped.
        playerBalances.putAll(balances);
        // The sync carries only default-currency balances, so that is all the own cache gets.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            setBalances(Map.of(EconomyConstants.DEFAULT_CURRENCY, getPlayerBalance(player.m_20148_())));
        }
    }

    /** Returns the cached balances for ALL players. */
    public static Map<UUID, Long> getPlayerBalances() {
        // Returns the live map, whose contents change on every sync.
        return playerBalances;
    }

    /** Returns the balance for a specific player UUID. */
    public static long getPlayerBalance(UUID uuid) {
        return playerBalances.getOrDefault(uuid, 0L);
    }

    private ClientEconomyData() {}
}
