// Stand-in for Minecraft's class: the font handed to drawString.
package net.minecraft.client.gui;

/**
 * The font text is drawn in.
 */
public class Font {
}
