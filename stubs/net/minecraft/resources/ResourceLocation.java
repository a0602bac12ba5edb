// Stand-in for Minecraft's class, with only the members the mod calls.
package net.minecraft.resources;

/**
 * An id such as economy_mod:main.
 */
public record ResourceLocation(String namespace, String path) {
}
