// Stand-in for Minecraft's class.
package net.minecraft.resources;

/**
 * An id such as economy_mod:main.
 */
public record ResourceLocation(String namespace, String path) {
}
