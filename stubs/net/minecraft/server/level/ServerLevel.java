// Stand-in for Minecraft's class.
package net.minecraft.server.level;

import java.io.File;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * A server's level, holding the saved data stored in its data folder.
 */
public class ServerLevel extends Level {

    private final DimensionDataStorage dataStorage;

    public ServerLevel(File dataDir) {
        dataStorage = new DimensionDataStorage(dataDir);
    }

    /** getDataStorage */
    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }
}
