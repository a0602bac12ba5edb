// Stand-in for Forge's class.
package net.minecraftforge.fml.config;

/**
 * A mod's config file.
 */
public class ModConfig {

    /** Which side reads the file; the name, in lower case, ends the file's name. */
    public enum Type { COMMON }
}
