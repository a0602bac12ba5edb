/*
 * Draws a column of player names and cached balances beside the screen centre while the
 * player-list key is held. Each post-overlay event checks the local player and key state, then
 * hands the window size to the renderer. Balances come from the ClientEconomyData map and names
 * from the player-info lookup. Entries with no resolvable name are skipped, and the rows follow
 * the map's iteration order, which is not sorted.
 */
package com.alvelor.economy.client.hud;

import com.alvelor.economy.EconomyConstants;
import com.alvelor.economy.client.ClientEconomyData;
import com.alvelor.economy.config.EconomyConfig;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Renders all player money balances to the right of the screen center when Tab is held.
 * Shows player names and their balances.
 */
@Mod.EventBusSubscriber(modid = EconomyConstants.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class TabOverlayRenderer {

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // getPlayerName checks the same lookup again, because it fetches the client afresh.
        if (mc.f_91074_ == null || mc.m_91403_() == null) return;

        // Check if the player is holding Tab (player list key)
        if (!mc.f_91066_.f_92099_.m_90857_()) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int width = event.getWindow().m_85445_();
        int height = event.getWindow().m_85446_();

        renderTabOverlay(guiGraphics, mc.f_91074_, width, height);
    }

    private static void renderTabOverlay(GuiGraphics guiGraphics, LocalPlayer player, int width, int height) {
        Map<UUID, Long> playerBalances = ClientEconomyData.getPlayerBalances();
        if (playerBalances.isEmpty()) return;

        String currencyName = EconomyConfig.CURRENCY_NAME.get();

        // Position: right of the screen center
        int x = width / 2 + 120;
        // With a width of 480 and a height of 270, the first row is at x 360 and y 55. A height
        // under 160 gives a negative y.
        int y = height / 2 - 80;
        int lineHeight = 12;

        // index counts only drawn rows, so a skipped entry leaves no gap: the third drawn row sits
        // at y plus 24.
        int index = 0;
        for (Map.Entry<UUID, Long> entry : playerBalances.entrySet()) {
            UUID uuid = entry.getKey();
            long balance = entry.getValue();

            String name = getPlayerName(uuid);
            // A UUID that has a balance but no player-info entry is not drawn at all.
            if (name == null) continue;

            String text = name + ": " + balance + " " + currencyName;
            // The local player's own row is yellow and every other row is white.
            int color = uuid.equals(player.m_20148_()) ? 0xFFFF55 : 0xFFFFFF;

            // Drawn with a shadow, unlike the single-line HUD.
            guiGraphics.m_280056_(Minecraft.m_91087_().f_91062_, text, x, y + index * lineHeight, color, true);
            index++;
        }
    }

    private static String getPlayerName(UUID uuid) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.m_91403_() == null) return null;

        PlayerInfo info = mc.m_91403_().m_104949_(uuid);
        if (info == null) return null;

        return info.m_105312_().getName();
    }
}
