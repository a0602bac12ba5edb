// Stand-in for Forge's class.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A config's keys, each with its default and the values it accepts.
 */
public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values = new ArrayList<>();

    /** Takes each value from a config read from its file; one missing or refused keeps its default. */
    public void setConfig(UnmodifiableConfig config) {
        for (ConfigValue<?> value : values) value.load(config);
    }

    /** Defines the values of a spec. */
    public static class Builder {

        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /** The stand-in writes no config file, so it keeps no comment. */
        public Builder comment(String comment) {
            return this;
        }

        public LongValue defineInRange(String key, long defaultValue, long min, long max) {
            return add(new LongValue(key, defaultValue, raw -> raw instanceof Number n
                    && n.longValue() >= min && n.longValue() <= max ? n.longValue() : null));
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(key, defaultValue, raw -> raw instanceof Number n
                    && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null));
        }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<T> define(String key, T defaultValue) {
            return add(new ConfigValue<>(key, defaultValue, raw -> defaultValue.getClass().isInstance(raw) ? (T) raw : null));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    /** One key: its default until a file gives an accepted value. */
    public static class ConfigValue<T> {

        private final String key;
        private final T defaultValue;
        /** The value read, converted, or null where it is refused. */
        private final Function<Object, T> accept;
        private T value;

        ConfigValue(String key, T defaultValue, Function<Object, T> accept) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.accept = accept;
            this.value = defaultValue;
        }

        void load(UnmodifiableConfig config) {
            T read = accept.apply(config.get(key));
            value = read != null ? read : defaultValue;
        }

        public T get() {
            return value;
        }
    }

    /** A whole number within a range. */
    public static class LongValue extends ConfigValue<Long> {
        LongValue(String key, Long defaultValue, Function<Object, Long> accept) {
            super(key, defaultValue, accept);
        }
    }

    /** A fraction within a range. */
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String key, Double defaultValue, Function<Object, Double> accept) {
            super(key, defaultValue, accept);
        }
    }
}
