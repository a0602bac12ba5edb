// Stand-in for Minecraft's class.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

/**
 * Something in the world with an id and a name; a server-side one knows its server.
 */
public abstract class Entity {

    private final UUID uuid;
    private final String name;
    private final MinecraftServer server;

    protected Entity(UUID uuid, String name, MinecraftServer server) {
        this.uuid = uuid;
        this.name = name;
        this.server = server;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    /** getServer: null on the client. */
    public MinecraftServer m_20194_() {
        return server;
    }

    /** getName */
    public Component m_7755_() {
        return Component.m_237113_(name);
    }
}
