// Stand-in for Minecraft's interface.
package net.minecraft.nbt;

import java.io.Serializable;

/**
 * A named-data value; the stand-in's tags are written to a world's files by Java serialization.
 */
public interface Tag extends Serializable {
}
