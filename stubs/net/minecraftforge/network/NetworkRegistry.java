// Stand-in for Forge's class.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Makes the network channels of mods.
 */
public class NetworkRegistry {

    /** A channel whose client takes messages only while it accepts the version the server reports. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        return new SimpleChannel(() -> clientAcceptedVersions.test(networkProtocolVersion.get()));
    }
}
