// Stand-in for Minecraft's class.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Values under names. A missing or mistyped key reads as 0, an empty compound or an empty list.
 */
public class CompoundTag implements Tag {

    private final Map<String, Object> values = new HashMap<>();

    /** getList: the list under key when its elements are of the type (10 is a compound). */
    public ListTag m_128437_(String key, int type) {
        if (values.get(key) instanceof ListTag list
                && list.stream().allMatch(t -> (t instanceof CompoundTag) == (type == 10))) {
            return list;
        }
        return new ListTag();
    }

    /** getUUID */
    public UUID m_128342_(String key) {
        return (UUID) values.get(key);
    }

    /** getCompound */
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    /** getAllKeys */
    public Set<String> m_128431_() {
        return values.keySet();
    }

    /** getLong */
    public long m_128454_(String key) {
        return values.get(key) instanceof Long value ? value : 0L;
    }

    /** putUUID */
    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    /** putLong */
    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    /** put */
    public Tag m_128365_(String key, Tag value) {
        return values.put(key, value) instanceof Tag old ? old : null;
    }
}
