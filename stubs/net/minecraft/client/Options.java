// Stand-in for Minecraft's class.
package net.minecraft.client;

/**
 * The client's settings.
 */
public class Options {

    /** keyPlayerList: the Tab key */
    public final KeyMapping f_92099_ = new KeyMapping();
    /** hideGui: toggled by F1 */
    public boolean f_92062_;
}
