// Stand-in for Minecraft's class.
package net.minecraft.client.gui;

/**
 * Draws a frame's strings; with no screen here, each is printed as "draw X,Y #RRGGBB TEXT".
 */
public class GuiGraphics {

    /** drawString */
    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("draw %d,%d #%06X %s%n", x, y, color, text);
    }
}
