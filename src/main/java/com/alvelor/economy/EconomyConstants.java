package com.alvelor.economy;

/**
 * Shared constants.
 */
public final class EconomyConstants {

    public static final String MOD_ID = "economy_mod";

    /** The default currency identifier. */
    public static final String DEFAULT_CURRENCY = "coin";

    private EconomyConstants() {}
}
