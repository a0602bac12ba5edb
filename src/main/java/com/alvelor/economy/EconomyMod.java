/*
 * Hooks the mod into Forge and moves each player's data from the server's store to their client.
 * The constructor adds a common-setup listener on the mod event bus, registers the common config
 * spec, and puts this instance on the game event bus so its subscribed methods run. Packets are
 * registered in common setup and commands whenever the dispatcher is built. On each login, a
 * server player with an empty wallet gets the configured starting balance before their balances
 * are sent to the client.
 */
package com.alvelor.economy;

import com.alvelor.economy.api.EconomyAPI;
import com.alvelor.economy.command.MoneyCommand;
import com.alvelor.economy.config.EconomyConfig;
import com.alvelor.economy.data.EconomyWorldData;
import com.alvelor.economy.network.NetworkHandler;

import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Forge entry point for the Economy mod.
 *
 * Wires together:
 * - Config registration
 * - Network packet registration
 * - Command registration
 * - Player login balance sync
 */
@Mod(EconomyConstants.MOD_ID)
public class EconomyMod {

    public EconomyMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Common lifecycle
        modBus.addListener(this::onCommonSetup);

        // Config spec
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, EconomyConfig.SPEC);

        // Game events
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Packet registration happens here, on the mod bus, rather than in the constructor.
     */
    private void onCommonSetup(FMLCommonSetupEvent event) {
        NetworkHandler.register();
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        MoneyCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only ServerPlayer entities go on; anything else returns without touching saved data or
        // sending packets.
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;

        // Initialize wallet with starting balance if first login
        EconomyWorldData data = EconomyAPI.getData(sp.m_20194_());
        Map<String, Long> wallet = data.getWallet(sp.m_20148_());
        // An empty wallet counts as a first login, so a player whose wallet has been emptied of
        // every currency would also get the starting balance again.
        if (wallet.isEmpty()) {
            // The starting balance is read from config at login time, so a changed value applies
            // to later first logins only.
            wallet.put(EconomyConstants.DEFAULT_CURRENCY, EconomyConfig.STARTING_BALANCE.get());
            data.m_77762_();
        }

        // Push balances to client
        NetworkHandler.sendBalancesToPlayer(sp);
    }
}
