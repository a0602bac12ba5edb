// Stand-in for Minecraft's class.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * Who runs a command: a player, or the console when the entity is null.
 */
public class CommandSourceStack {

    private final MinecraftServer server;
    private final Entity entity;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, Entity entity, int permissionLevel) {
        this.server = server;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    /** getEntity */
    public Entity m_81373_() {
        return entity;
    }

    /** getServer */
    public MinecraftServer m_81377_() {
        return server;
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** sendSuccess: tells the source, a player in its chat, the console as "[Server] TEXT". */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        if (entity instanceof ServerPlayer player) {
            player.m_213846_(message.get());
        } else {
            System.out.println("[Server] " + message.get().getString());
        }
    }
}
