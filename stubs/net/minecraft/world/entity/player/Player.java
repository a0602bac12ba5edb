// Stand-in for Minecraft's class.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

/**
 * A player, on the server or on the client.
 */
public abstract class Player extends Entity {

    protected Player(UUID uuid, String name, MinecraftServer server) {
        super(uuid, name, server);
    }
}
