package com.alvelor.economy.client.hud;

import com.alvelor.economy.EconomyConstants;
import com.alvelor.economy.client.ClientEconomyData;
import com.alvelor.economy.config.EconomyConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Renders the player's money balance in the top-left corner of the screen.
 * Not drawn when there is no local player or the GUI is hidden.
 */
@Mod.EventBusSubscriber(modid = EconomyConstants.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EconomyHud {

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) {
            return;
        }

        GuiGraphics gui = event.getGuiGraphics();
        // Fixed 4-pixel margin from the top-left corner, whatever the screen size.
        int x = 4;
        int y = 4;
        // Shows 0 until the first balance sync arrives, because the cache starts empty.
        long balance = ClientEconomyData.getBalance(EconomyConstants.DEFAULT_CURRENCY);

        String currencyName = EconomyConfig.CURRENCY_NAME.get();
        // The label comes from config, for example "Coins: 250". The number is shown raw, with no
        // grouping.
        String text = currencyName + ": " + balance;

        // Drawn without shadow
        gui.m_280056_(mc.f_91062_, text, x, y, 0xFFFFFF, false);
    }

    private EconomyHud() {}
}
