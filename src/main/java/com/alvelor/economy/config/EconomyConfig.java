package com.alvelor.economy.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Forge config spec for the Economy Mod.
 * Defines configurable values such as starting balance and transfer fees.
 */
public class EconomyConfig {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    /** Starting balance given to new players on first join. */
    public static final ForgeConfigSpec.LongValue STARTING_BALANCE;

    /** Fraction fee deducted from transfers (0.0 - 1.0). */
    public static final ForgeConfigSpec.DoubleValue TRANSFER_FEE;

    /** Currency name displayed to players. */
    public static final ForgeConfigSpec.ConfigValue<String> CURRENCY_NAME;

    /** Maximum balance a player can hold. */
    public static final ForgeConfigSpec.LongValue MAX_BALANCE;

    static {
        BUILDER.comment("Economy Mod configuration");

        STARTING_BALANCE = BUILDER
                .comment("Balance given to new players on first join")
                .defineInRange("startingBalance", 1000L, 0L, Long.MAX_VALUE);

        // The range check limits the fee to 0.0-1.0. The default 0.0 takes no fee.
        TRANSFER_FEE = BUILDER
                .comment("Fraction fee taken from transfers (0.0 - 1.0)")
                .defineInRange("transferFee", 0.0, 0.0, 1.0);

        CURRENCY_NAME = BUILDER
                .comment("Display name of the default currency")
                .define("currencyName", "Coin");

        MAX_BALANCE = BUILDER
                .comment("Maximum balance a wallet can hold")
                .defineInRange("maxBalance", 1_000_000_000L, 0L, Long.MAX_VALUE);

        // Build only after every define call, since values defined later would not belong to SPEC.
        // The static block is the only place the final fields are assigned.
        SPEC = BUILDER.build();
    }

    private EconomyConfig() {}
}
