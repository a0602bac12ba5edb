/*
 * Keeps each player's per-currency balances in memory and writes them into the world's saved data
 * so they outlast restarts. The static load rebuilds the map from the "balances" list that the
 * save override writes: one compound per player, holding a "player" id and a "currencies" compound
 * of name-to-long entries. Every mutator goes through setBalance, which flags the data as changed
 * so it gets written out. Every read goes through getWallet.
 */
package com.alvelor.economy.data;

import com.alvelor.economy.EconomyConstants;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Persistent world data that stores all player wallets.
 * Extends {@link SavedData} so balances survive server restarts.
 */
public class EconomyWorldData extends SavedData {

    /** Wallets: UUID -> Map<CurrencyId, Balance> */
    private final Map<UUID, Map<String, Long>> balances = Maps.newHashMap();

    /**
     * Loads world data from NBT.
     */
    public static EconomyWorldData load(CompoundTag tag) {
        EconomyWorldData data = new EconomyWorldData();
        ListTag list = tag.m_128437_("balances", 10);
        // Each list entry is cast straight to a compound, so the list must hold only entries
        // shaped like those written by the save method below.
        for (Tag t : list) {
            CompoundTag entry = (CompoundTag) t;
            UUID id = entry.m_128342_("player");
            CompoundTag cur = entry.m_128469_("currencies");
            Map<String, Long> map = Maps.newHashMap();
            for (String key : cur.m_128431_()) {
                map.put(key, cur.m_128454_(key));
            }
            // If two entries carry the same player id, the later one replaces the earlier wallet.
            data.balances.put(id, map);
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (var e : balances.entrySet()) {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("player", e.getKey());
            CompoundTag cur = new CompoundTag();
            for (var c : e.getValue().entrySet()) {
                cur.m_128356_(c.getKey(), c.getValue());
            }
            entry.m_128365_("currencies", cur);
            list.add(entry);
        }
        tag.m_128365_("balances", list);
        return tag;
    }

    // ── Accessors ───────────────────────────────────────────────────────

    public Map<String, Long> getWallet(UUID player) {
        // Even a plain balance read stores an empty wallet for an unknown player. That wallet is
        // saved later as an entry with an empty currencies compound. Creating it does not flag the
        // data as changed.
        return balances.computeIfAbsent(player, k -> Maps.newHashMap());
    }

    public long getBalance(UUID player, String currency) {
        // A currency never set counts as 0 rather than failing.
        return getWallet(player).getOrDefault(currency, 0L);
    }

    public long getBalance(UUID player) {
        return getBalance(player, EconomyConstants.DEFAULT_CURRENCY);
    }

    public void setBalance(UUID player, String currency, long amount) {
        getWallet(player).put(currency, amount);
        m_77762_(); // markDirty
    }

    public void addBalance(UUID player, String currency, long amount) {
        // Reads then writes, so adding 25 to a balance of 100 stores 125. The result is not
        // checked against any maximum.
        setBalance(player, currency, getBalance(player, currency) + amount);
    }

    public boolean removeBalance(UUID player, String currency, long amount) {
        long current = getBalance(player, currency);
        // With a balance of 50, removing 80 returns false and leaves 50 untouched, while removing
        // 30 stores 20 and returns true.
        if (current < amount) return false;
        setBalance(player, currency, current - amount);
        return true;
    }
}
