// Stand-in for Minecraft's class, with only the members the mod calls.
package net.minecraft.resources;

/**
 * A key naming a registered thing of type T.
 */
public record ResourceKey<T>(ResourceLocation location) {
}
