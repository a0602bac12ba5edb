// Stand-in for Minecraft's class.
package net.minecraft.resources;

/**
 * A key naming a registered thing of type T.
 */
public record ResourceKey<T>(ResourceLocation location) {
}
