// Stand-in for Forge's class.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Says which clients a message goes to.
 */
public class PacketDistributor<T> {

    /** Every connected client. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();
    /** One player's client. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget noArg() {
        return new PacketTarget(player -> true);
    }

    public PacketTarget with(Supplier<T> target) {
        ServerPlayer player = (ServerPlayer) target.get();
        return new PacketTarget(client -> client.m_20148_().equals(player.m_20148_()));
    }

    /**
     * The clients, known by their player, that a message reaches.
     */
    public record PacketTarget(Predicate<Player> reaches) {
    }
}
