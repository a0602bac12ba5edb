/*
 * Drives the economy mod end to end through ExampleHost. Each test feeds text lines (joins, player
 * or console commands, frames) through run, which captures what the host prints to System.out. It
 * then compares that text, or balances read back through EconomyAPI and ClientEconomyData, with
 * the expected values. A fresh host starts on the temporary game directory before each test, and
 * restart saves the world and builds a new host on the same directory, which is how persistence
 * and config files are exercised. The console redirect made in start is undone in restoreConsole,
 * so the two must stay paired.
 */
package com.alvelor.economy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alvelor.economy.api.EconomyAPI;
import com.alvelor.economy.client.ClientEconomyData;
import com.alvelor.economy.config.EconomyConfig;
import com.alvelor.economy.network.NetworkHandler;
import com.alvelor.economy.network.packet.SyncMoneyPacket;

import example.ExampleHost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job of the mod, run through the example host as a player or the console would, then the
 * rules those jobs rest on.
 */
class EconomyModTest {

    /**
     * JUnit gives each test a new empty directory, so no world or config file carries over between
     * tests.
     */
    @TempDir
    Path gameDir;
    private ExampleHost host;
    /**
     * Collects everything printed while System.out points at it; run resets it before each batch
     * of lines.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Holds the real console, captured when the test instance is built, so restoreConsole can put
     * it back.
     */
    private final PrintStream console = System.out;

    @BeforeEach
    void start() throws IOException {
        // Autoflush makes each println reach the buffer at once, and from here on host output
        // lands there instead of the console.
        System.setOut(new PrintStream(out, true));
        host = new ExampleHost(gameDir);
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(console);
    }

    /** Stops the host, saving the world, and starts it again on the same game directory. */
    private void restart() throws IOException {
        // The new host is built on the same world directory, so only balances saved here can reach
        // it.
        host.save();
        host = new ExampleHost(gameDir);
    }

    /** Feeds lines to the host and returns what it printed meanwhile. */
    private String run(String... lines) {
        // Resetting first means the returned text covers only these lines, not output from earlier
        // calls.
        out.reset();
        for (String line : lines) host.handle(line);
        // Separators are turned into \n so the expected strings hold on any platform.
        return out.toString().replace(System.lineSeparator(), "\n");
    }

    private MinecraftServer server() {
        return host.getServer();
    }

    private UUID id(String name) {
        // Matches the exact name among the players the host added on join; orElseThrow throws
        // NoSuchElementException if no such player joined.
        return server().m_6846_().m_11314_().stream().filter(p -> p.m_7755_().getString().equals(name))
                .findFirst().orElseThrow().m_20148_();
    }

    private long balance(String name) {
        return EconomyAPI.getBalance(server(), id(name));
    }

    @Test
    void modRegistersConfigChannelAndHud() {
        assertSame(EconomyConfig.SPEC, ModLoadingContext.get().getConfigs().get(ModConfig.Type.COMMON));
        // With no config file the defaults apply, so Alice's HUD draws the starting balance 1000
        // in white at 4,4.
        assertEquals("draw 4,4 #FFFFFF Coin: 1000\n", run("join Alice", "frame"));
    }

    @Test
    void firstLoginGivesStartingBalanceOnceAndSyncsTheJoiningClient() throws IOException {
        run("join Alice", "join Bob");
        // Bob's login is sent to Bob alone, so Alice's client holds only what her own login sent.
        assertEquals(Map.of(id("Alice"), 1000L), ClientEconomyData.getPlayerBalances());
        run("/economy set Alice 5");
        // After the restart Alice must get her saved 5 back rather than a second starting balance
        // of 1000.
        restart();
        run("join Alice");
        assertEquals(Map.of(id("Alice"), 5L), ClientEconomyData.getPlayerBalances());
    }

    @Test
    void moneyShowsOwnBalanceToPlayersOnly() {
        assertEquals("[Alice] Coin balance: 1000\n", run("join Alice", "Alice /money"));
        // The console runs with level 4 but has no entity, so /money without a target is refused.
        assertEquals("[Server] Only players can check their own balance here.\n", run("/money"));
    }

    @Test
    void moneyOfAnotherPlayerIsForOperatorsOnly() {
        assertEquals("[Alice] Bob's balance: 1000\n", run("join Alice op", "join Bob", "Alice /money Bob"));
        // Bob joined without op and so has level 0; the dispatcher skips nodes whose requirement
        // fails and reports the command as unknown.
        assertEquals("[Bob] Unknown or incomplete command\n", run("Bob /money Alice"));
        // Carol never joined, so the player lookup fails after the word is parsed.
        assertEquals("[Alice] No player was found\n", run("Alice /money Carol"));
    }

    @Test
    void payTransfersTellsBothAndSyncsAllClients() {
        assertEquals("[Alice] Paid 99 to Bob\n[Bob] Received 99 Coin from Alice\n",
                run("join Alice", "join Bob", "Alice /money pay Bob 99"));
        // 1000 - 99 = 901 and Bob gets 1000 + 99 = 1099, so the default config takes no fee, and
        // both entries reach the client, unlike the login sync.
        assertEquals(901, balance("Alice"));
        assertEquals(Map.of(id("Alice"), 901L, id("Bob"), 1099L), ClientEconomyData.getPlayerBalances());
    }

    @Test
    void payRefusesShortFundsSelfPaymentAndBadAmounts() {
        assertEquals("[Alice] Insufficient funds.\n", run("join Alice", "join Bob", "Alice /money pay Bob 1001"));
        assertEquals("[Alice] You cannot pay yourself.\n", run("Alice /money pay Alice 5"));
        // 0 fails the argument's lower bound of 1 before the command runs, so the player sees the
        // parse error.
        assertEquals("[Alice] Long must not be less than 1, found 0\n", run("Alice /money pay Bob 0"));
        // None of the three refused payments changed either balance.
        assertEquals(1000, balance("Alice"));
        assertEquals(1000, balance("Bob"));
    }

    @Test
    void economyGiveTakeAndSetAreForOperators() {
        assertEquals("[Server] Gave 50 to Bob\n", run("join Bob", "/economy give Bob 50"));
        assertEquals(1050, balance("Bob"));
        run("/economy take Bob 20");
        assertEquals(1030, balance("Bob"));
        // 1031 is one more than Bob's 1030, so the take is refused and nothing is removed.
        assertEquals("[Server] Insufficient funds.\n", run("/economy take Bob 1031"));
        assertEquals(1030, balance("Bob"));
        run("/economy set Bob 5");
        assertEquals(5, balance("Bob"));
        assertEquals("[Bob] Unknown or incomplete command\n", run("Bob /economy give Bob 5"));
    }

    @Test
    void configIsReadAndGiveIsCappedWhileSetIsNot() throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/economy_mod-common.toml"), "startingBalance = 500\n"
                + "transferFee = 0.05\ncurrencyName = \"Gold\"\nmaxBalance = 2000\n");
        // Configs are read only when a host is built, and the file name follows the host's
        // MODID-TYPE.toml pattern under GAMEDIR/config.
        restart();
        // The fee is rounded down: 99 at 0.05 takes 4 and credits 95.
        assertEquals("[Alice] Paid 99 to Bob\n[Bob] Received 95 Gold from Alice\n",
                run("join Alice", "join Bob", "Alice /money pay Bob 99"));
        // Bob started at 500 here, and 500 + 95 = 595.
        assertEquals(595, balance("Bob"));
        run("/economy give Bob 5000");
        // Give is cut to maxBalance 2000, yet the set below stores 5000 past the cap.
        assertEquals(2000, balance("Bob"));
        run("/economy set Bob 5000");
        assertEquals(5000, balance("Bob"));
    }

    @Test
    void balancesSurviveARestart() throws IOException {
        run("join Alice", "join Bob", "Alice /money pay Bob 100");
        restart();
        run("join Alice", "join Bob");
        // Alice paid 100 with no fee, and 900 and 1100 come back from the saved world.
        assertEquals(900, balance("Alice"));
        assertEquals(1100, balance("Bob"));
    }

    @Test
    void syncPacketArrivesWithEveryEntry() {
        run("join Alice");
        // Two ids belong to no joined player, showing the client keeps every entry, while
        // getBalance reads only its own player's 3.
        Map<UUID, Long> balances = Map.of(UUID.randomUUID(), 1L, UUID.randomUUID(), 2L, id("Alice"), 3L);
        NetworkHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), new SyncMoneyPacket(balances));
        assertEquals(balances, ClientEconomyData.getPlayerBalances());
        assertEquals(3, ClientEconomyData.getBalance());
    }

    @Test
    void hudShowsOwnBalanceUnlessTheGuiIsHidden() {
        run("join Alice", "join Bob", "Alice /money pay Bob 100");
        assertEquals("draw 4,4 #FFFFFF Coin: 900\n", run("frame"));
        // Sets the client's hideGui option, for which the HUD must draw nothing.
        Minecraft.m_91087_().f_91066_.f_92062_ = true;
        assertEquals("", run("frame"));
    }

    @Test
    void tabOverlayListsKnownPlayersWithTheOwnRowYellow() {
        run("join Alice", "join Bob", "Alice /money pay Bob 100");
        Map<UUID, Long> balances = Map.of(id("Alice"), 900L, id("Bob"), 1100L, UUID.randomUUID(), 7L);
        NetworkHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), new SyncMoneyPacket(balances));
        String frame = run("frame tab");
        assertTrue(frame.contains(" #FFFF55 Alice: 900 Coin\n"), frame);
        assertTrue(frame.contains(" #FFFFFF Bob: 1100 Coin\n"), frame);
        // Alice's and Bob's rows plus one more line; a row for the random id, which has no
        // tab-list entry, would make four.
        assertEquals(3, frame.lines().count(), frame);
        // The host releases Tab after each frame, so a plain frame draws no overlay rows.
        assertFalse(run("frame").contains("Bob"));
    }

    @Test
    void apiQueriesAndMovesMoney() {
        run("join Alice", "join Bob");
        UUID alice = id("Alice");
        // A currency name nobody holds reads as 0.
        assertEquals(0, EconomyAPI.getBalance(server(), alice, "gem"));
        assertFalse(EconomyAPI.canAfford(server(), alice, 1001));
        assertTrue(EconomyAPI.withdraw(server(), alice, 400));
        // After withdrawing 400 Alice has 600, so 601 is refused.
        assertFalse(EconomyAPI.withdraw(server(), alice, 601));
        EconomyAPI.deposit(server(), id("Bob"), 10);
        assertFalse(EconomyAPI.transfer(server(), alice, id("Bob"), 0));
        // Alice's last 600 go to Bob: 1000 + 10 + 600 = 1610, read from the data object directly.
        assertTrue(EconomyAPI.transfer(server(), alice, id("Bob"), 600));
        assertEquals(0, balance("Alice"));
        assertEquals(1610, EconomyAPI.getData(server()).getBalance(id("Bob")));
    }
}
