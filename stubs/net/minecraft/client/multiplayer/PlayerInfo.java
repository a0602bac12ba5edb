// Stand-in for Minecraft's class.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

/**
 * A player's tab-list entry.
 */
public class PlayerInfo {

    private final GameProfile profile;

    public PlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    /** getProfile */
    public GameProfile m_105312_() {
        return profile;
    }
}
