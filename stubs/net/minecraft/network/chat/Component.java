// Stand-in for Minecraft's interface.
package net.minecraft.network.chat;

/**
 * A piece of chat text.
 */
public interface Component {

    String getString();

    /** literal */
    static Component m_237113_(String text) {
        return () -> text;
    }
}
