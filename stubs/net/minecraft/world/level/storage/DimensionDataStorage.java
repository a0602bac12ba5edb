// Stand-in for Minecraft's class.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Keeps each SavedData of a level under its name, read from and written to DATA_DIR/NAME.dat.
 */
public class DimensionDataStorage {

    private final Map<String, SavedData> cache = new HashMap<>();
    private final File dataDir;

    public DimensionDataStorage(File dataDir) {
        this.dataDir = dataDir;
    }

    /** computeIfAbsent: the data kept under name, else the one saved in its file, else a new one. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            File file = new File(dataDir, key + ".dat");
            if (!file.exists()) return create.get();
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file.toPath()))) {
                return load.apply((CompoundTag) in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        });
    }

    /** Writes back every data marked dirty, as the world does when it saves. */
    public void save() {
        dataDir.mkdirs();
        cache.forEach((name, data) -> data.save(new File(dataDir, name + ".dat")));
    }
}
