// Stand-in for Minecraft's class.
package net.minecraft.client;

/**
 * A key binding, held down or not.
 */
public class KeyMapping {

    private boolean down;

    /** isDown */
    public boolean m_90857_() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }
}
