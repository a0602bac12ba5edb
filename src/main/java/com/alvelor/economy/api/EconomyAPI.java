package com.alvelor.economy.api;

import com.alvelor.economy.EconomyConstants;
import com.alvelor.economy.config.EconomyConfig;
import com.alvelor.economy.data.EconomyWorldData;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/**
 * Lightweight server-side API for economy operations.
 * Other mods can call these static methods directly.
 *
 * Example usage from another mod:
 * <pre>
 *   MinecraftServer server = ...;
 *   UUID player = ...;
 *   long balance = EconomyAPI.getBalance(server, player, "coin");
 *   if (EconomyAPI.canAfford(server, player, 50)) {
 *       EconomyAPI.withdraw(server, player, 50);
 *   }
 * </pre>
 */
public final class EconomyAPI {

    private EconomyAPI() {}

    /**
     * Obtain the persistent world data for the given server.
     * Always returns overworld data regardless of the called-on level.
     */
    public static EconomyWorldData getData(MinecraftServer server) {
        // Falls back to a second level lookup when the first returns null.
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        if (overworld == null) {
            overworld = server.m_129783_();
        }
        // Loads the data saved under this key, or creates it with the no-arg constructor when none
        // exists. Renaming the key leaves existing saves unread.
        return overworld.m_8895_().m_164861_(
                EconomyWorldData::load,
                EconomyWorldData::new,
                "economy_mod_data"
        );
    }

    // -------------------------------------------------------------------------
    // Balance queries
    // -------------------------------------------------------------------------

    /**
     * Get the balance of a specific currency (by ID) for a player.
     */
    public static long getBalance(MinecraftServer server, UUID player, String currency) {
        return getData(server).getBalance(player, currency);
    }

    /**
     * Get the balance of the default ("coin") currency for a player.
     */
    public static long getBalance(MinecraftServer server, UUID player) {
        return getBalance(server, player, EconomyConstants.DEFAULT_CURRENCY);
    }

    /**
     * Check whether a player can afford the given amount in the default currency.
     */
    public static boolean canAfford(MinecraftServer server, UUID player, long amount) {
        // Checks only the default currency, so a zero or negative amount is always affordable.
        return getBalance(server, player) >= amount;
    }

    // -------------------------------------------------------------------------
    // Balance mutations
    // -------------------------------------------------------------------------

    /**
     * Withdraw {@code amount} from the player's default currency.
     * Returns {@code true} if successful, {@code false} if insufficient funds.
     */
    public static boolean withdraw(MinecraftServer server, UUID player, long amount) {
        // Passes the amount through unchecked and returns removeBalance's result as is.
        return getData(server).removeBalance(player, EconomyConstants.DEFAULT_CURRENCY, amount);
    }

    /**
     * Deposit {@code amount} into the player's default currency, capped at the configured maximum.
     */
    public static void deposit(MinecraftServer server, UUID player, long amount) {
        EconomyWorldData data = getData(server);
        long max = EconomyConfig.MAX_BALANCE.get();
        long current = data.getBalance(player);
        // Caps the result at MAX_BALANCE. With a max of 1000, a current balance of 900 and an
        // amount of 250, the result is 1000 and the extra 150 is dropped.
        long next = Math.min(max, current + amount);
        data.setBalance(player, EconomyConstants.DEFAULT_CURRENCY, next);
    }

    /**
     * Transfer {@code amount} from one player to another.
     * Applies the transfer fee.
     *
     * @return {@code true} if the transfer succeeded
     */
    public static boolean transfer(MinecraftServer server, UUID from, UUID to, long amount) {
        // Rejects zero and negative amounts before any balance changes.
        if (amount <= 0) return false;
        EconomyWorldData data = getData(server);
        // The sender is debited the full amount first. If that fails, nothing has changed.
        if (!data.removeBalance(from, EconomyConstants.DEFAULT_CURRENCY, amount)) {
            return false;
        }
        double fee = EconomyConfig.TRANSFER_FEE.get();
        // With a fee of 0 or less, the recipient receives the whole amount.
        long net = amount;
        if (fee > 0.0) {
            // The fee is a fraction of the amount, and the tax is rounded down. For 99 at 0.05,
            // the tax is floor(4.95) = 4 and the net is 95. The tax is not credited to anyone.
            long tax = (long) Math.floor(amount * fee);
            net = amount - tax;
        }
        // The credit goes through deposit, so the recipient stays capped at the maximum balance.
        deposit(server, to, net);
        return true;
    }
}
