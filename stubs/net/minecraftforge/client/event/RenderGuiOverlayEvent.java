// Stand-in for Forge's event.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the client while it draws the GUI of a frame.
 */
public class RenderGuiOverlayEvent extends Event {

    private final GuiGraphics guiGraphics;
    private final Window window;

    public RenderGuiOverlayEvent(GuiGraphics guiGraphics, Window window) {
        this.guiGraphics = guiGraphics;
        this.window = window;
    }

    public GuiGraphics getGuiGraphics() {
        return guiGraphics;
    }

    public Window getWindow() {
        return window;
    }

    /**
     * Posted after the game's own overlay is drawn.
     */
    public static class Post extends RenderGuiOverlayEvent {

        public Post(GuiGraphics guiGraphics, Window window) {
            super(guiGraphics, window);
        }
    }
}
