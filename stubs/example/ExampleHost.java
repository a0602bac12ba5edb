// The example host: stands in for a Forge server and its one client, which load and run the mod.
package example;

import com.alvelor.economy.EconomyMod;
import com.alvelor.economy.client.hud.EconomyHud;
import com.alvelor.economy.client.hud.TabOverlayRenderer;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Loads the mod as Forge does, keeps the world in GAMEDIR/world, and reads lines from standard
 * input: {@code join NAME [op]}, {@code NAME /COMMAND}, {@code /COMMAND} for the console,
 * {@code frame}, {@code frame tab} and {@code stop}.
 */
public class ExampleHost {

    private final MinecraftServer server;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Minecraft client = new Minecraft();
    /** Players who joined with {@code op}: permission level 2. */
    private final Set<UUID> operators = new HashSet<>();

    public ExampleHost(Path gameDir) throws IOException {
        server = new MinecraftServer(gameDir.resolve("world").toFile());
        MinecraftForge.EVENT_BUS = new EventBus();
        IEventBus modBus = FMLJavaModLoadingContext.begin().getModEventBus();
        new EconomyMod();

        String modId = EconomyMod.class.getAnnotation(Mod.class).value();
        for (var config : ModLoadingContext.get().getConfigs().entrySet()) {
            String type = config.getKey().name().toLowerCase(Locale.ROOT);
            Path file = gameDir.resolve("config").resolve(modId + "-" + type + ".toml");
            config.getValue().setConfig(Files.exists(file)
                    ? new TomlParser().parse(Files.readString(file)) : Config.inMemory());
        }
        modBus.post(new FMLCommonSetupEvent());

        // The client's subscribers; Forge finds them by their @Mod.EventBusSubscriber.
        MinecraftForge.EVENT_BUS.register(EconomyHud.class);
        MinecraftForge.EVENT_BUS.register(TabOverlayRenderer.class);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** Takes one line of input. */
    public void handle(String line) {
        String[] words = line.trim().split(" +");
        String rest = line.trim().substring(words[0].length()).trim();
        if (words[0].equals("join") && words.length > 1) {
            join(words[1], words.length > 2 && words[2].equals("op"));
        } else if (words[0].equals("frame")) {
            frame(rest.equals("tab"));
        } else if (words[0].startsWith("/")) {
            run(new CommandSourceStack(server, null, 4), line.trim().substring(1));
        } else if (rest.startsWith("/")) {
            server.m_6846_().m_11314_().stream().filter(p -> p.m_7755_().getString().equals(words[0])).findFirst()
                    .ifPresentOrElse(p -> run(new CommandSourceStack(server, p, operators.contains(p.m_20148_()) ? 2 : 0),
                            rest.substring(1)), () -> System.out.println("[Server] " + words[0] + " has not joined"));
        }
    }

    private void join(String name, boolean op) {
        // Offline-mode ids follow from the name, so a player keeps its wallet from run to run.
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(server, id, name);
        if (op) operators.add(id);
        server.m_6846_().m_11314_().add(player);
        if (client.f_91074_ == null) {
            client.f_91074_ = new LocalPlayer(id, name);
            client.setConnection(new ClientPacketListener());
        }
        client.m_91403_().addPlayer(new PlayerInfo(new GameProfile(id, name)));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private void run(CommandSourceStack source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.m_288197_(() -> Component.m_237113_(e.getMessage()), false);
        }
    }

    /** Draws one frame of the client's GUI, a 480 by 270 window, with Tab held or not. */
    private void frame(boolean tabHeld) {
        client.f_91066_.f_92099_.setDown(tabHeld);
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(new GuiGraphics(), new Window(480, 270)));
        client.f_91066_.f_92099_.setDown(false);
    }

    /** Saves the world, as the server does when it stops. */
    public void save() {
        server.m_129783_().m_8895_().save();
    }

    public static void main(String[] args) throws IOException {
        ExampleHost host = new ExampleHost(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            host.handle(line);
        }
        host.save();
    }
}
