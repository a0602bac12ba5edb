// Stand-in for Forge's enum.
package net.minecraftforge.api.distmarker;

/**
 * The side a class belongs to.
 */
public enum Dist { CLIENT, DEDICATED_SERVER }
