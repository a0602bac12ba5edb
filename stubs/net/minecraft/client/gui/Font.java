// Stand-in for Minecraft's class.
package net.minecraft.client.gui;

/**
 * The font text is drawn in.
 */
public class Font {
}
