// Stand-in for Minecraft's class.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

/**
 * The client's own player.
 */
public class LocalPlayer extends Player {

    public LocalPlayer(UUID uuid, String name) {
        super(uuid, name, null);
    }
}
