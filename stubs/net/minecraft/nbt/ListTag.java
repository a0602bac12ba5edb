// Stand-in for Minecraft's class.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * A list of tags.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
}
