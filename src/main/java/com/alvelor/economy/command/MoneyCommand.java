/*
 * Builds two Brigadier command trees over the default currency, all reading and writing the one
 * EconomyWorldData store through EconomyAPI. /money reports the caller's balance, reports a named
 * player's balance behind a requires predicate, or pays another player through
 * EconomyAPI.transfer. /economy, whose whole tree sits behind the same predicate, gives, takes or
 * sets a balance directly. Handlers reply to the source in chat and return 0 on the refused paths.
 * After each balance change they call sync so clients get fresh balances.
 */
package com.alvelor.economy.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.LongArgumentType;
import com.alvelor.economy.EconomyConstants;
import com.alvelor.economy.api.EconomyAPI;
import com.alvelor.economy.config.EconomyConfig;
import com.alvelor.economy.data.EconomyWorldData;
import com.alvelor.economy.network.NetworkHandler;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * Server-side commands for the economy mod.
 *
 * /money           -> show own balance
 * /money <player>  -> show another player's balance (operator only)
 * /money pay <player> <amount> -> transfer coins
 * /economy give <player> <amount> -> admin: give coins
 * /economy take <player> <amount> -> admin: take coins
 * /economy set <player> <amount> -> admin: set balance
 */
public class MoneyCommand {

    /**
     * Both trees go onto the dispatcher passed in, and nothing is kept here between calls.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // /money [player] | /money pay <player> <amount>
        dispatcher.register(Commands.m_82127_("money")
            .executes(ctx -> {
                CommandSourceStack src = ctx.getSource();
                Entity sourceEntity = src.m_81373_();
                // A source whose entity is not a ServerPlayer, including a null entity, gets the
                // refusal message and result 0.
                if (sourceEntity instanceof ServerPlayer sp) {
                    long bal = EconomyAPI.getBalance(sp.m_20194_(), sp.m_20148_());
                    src.m_288197_(() -> Component.m_237113_(EconomyConfig.CURRENCY_NAME.get() + " balance: " + bal), false);
                    return 1;
                } else {
                    src.m_288197_(() -> Component.m_237113_("Only players can check their own balance here."), false);
                    return 0;
                }
            })
            .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                .requires(src -> src.m_6761_(2))
                .executes(ctx -> {
                    ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                    // The balance is read on the command source's server, and getData always
                    // resolves to the same overworld-level store.
                    long bal = EconomyAPI.getBalance(ctx.getSource().m_81377_(), target.m_20148_());
                    ctx.getSource().m_288197_(() -> Component.m_237113_(target.m_7755_().getString() + "'s balance: " + bal), false);
                    return 1;
                })
            )
            .then(Commands.m_82127_("pay")
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                    .then(Commands.m_82129_("amount", LongArgumentType.longArg(1))
                        .executes(ctx -> {
                            CommandSourceStack src = ctx.getSource();
                            Entity sourceEntity = src.m_81373_();
                            // A non-player source returns 0 here with no feedback, unlike the bare
                            // /money branch.
                            if (!(sourceEntity instanceof ServerPlayer sp)) return 0;

                            ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                            // longArg(1) makes the parser reject zero and negatives, so the amount
                            // <= 0 guard in transfer never triggers from this command.
                            long amount = LongArgumentType.getLong(ctx, "amount");

                            // Self-payment is refused before transfer: otherwise the full amount
                            // would be withdrawn and only the net deposited back, so a fee above
                            // zero would shrink the payer's balance.
                            if (sp.m_20148_().equals(target.m_20148_())) {
                                src.m_288197_(() -> Component.m_237113_("You cannot pay yourself."), false);
                                return 0;
                            }

                            // Since amount is at least 1 here, a false result can only come from
                            // the withdrawal failing.
                            boolean ok = EconomyAPI.transfer(sp.m_20194_(), sp.m_20148_(), target.m_20148_(), amount);
                            if (ok) {
                                // Amount credited by transfer, the fee rounded down: 99 at a 0.05 fee gives 95.
                                long net = amount - (long) Math.floor(amount * EconomyConfig.TRANSFER_FEE.get());
                                // The payer is told the gross amount, while the recipient is told
                                // the net after the fee.
                                src.m_288197_(() -> Component.m_237113_("Paid " + amount + " to " + target.m_7755_().getString()), false);
                                target.m_213846_(Component.m_237113_("Received " + net + " " + EconomyConfig.CURRENCY_NAME.get() + " from " + sp.m_7755_().getString()));
                                // A single broadcast of all balances also carries the payer's
                                // lowered balance, so the payer needs no separate update.
                                sync(sp.m_20194_(), target);
                            } else {
                                src.m_288197_(() -> Component.m_237113_("Insufficient funds."), false);
                            }
                            return 1;
                        })
                    )
                )
            )
        );

        // /economy give|take|set <player> <amount>
        dispatcher.register(Commands.m_82127_("economy")
            .requires(src -> src.m_6761_(2))
            .then(Commands.m_82127_("give")
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                    .then(Commands.m_82129_("amount", LongArgumentType.longArg(1))
                        .executes(ctx -> {
                            ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                            long amount = LongArgumentType.getLong(ctx, "amount");
                            // deposit caps the result at MAX_BALANCE: with a cap of 1000 and a
                            // balance of 950, giving 100 leaves 1000.
                            EconomyAPI.deposit(ctx.getSource().m_81377_(), target.m_20148_(), amount);
                            ctx.getSource().m_288197_(() -> Component.m_237113_("Gave " + amount + " to " + target.m_7755_().getString()), false);
                            sync(ctx.getSource().m_81377_(), target);
                            return 1;
                        })
                    )
                )
            )
            .then(Commands.m_82127_("take")
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                    .then(Commands.m_82129_("amount", LongArgumentType.longArg(1))
                        .executes(ctx -> {
                            ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                            long amount = LongArgumentType.getLong(ctx, "amount");
                            // take applies no cap and lets the boolean from removeBalance choose
                            // between the two replies.
                            EconomyWorldData data = EconomyAPI.getData(ctx.getSource().m_81377_());
                            // Short funds change nothing, so the admin is told so and no success is returned.
                            if (!data.removeBalance(target.m_20148_(), EconomyConstants.DEFAULT_CURRENCY, amount)) {
                                ctx.getSource().m_288197_(() -> Component.m_237113_("Insufficient funds."), false);
                                return 0;
                            }
                            ctx.getSource().m_288197_(() -> Component.m_237113_("Took " + amount + " from " + target.m_7755_().getString()), false);
                            // This runs only after a successful removal, so a refused take sends
                            // nothing to clients.
                            sync(ctx.getSource().m_81377_(), target);
                            return 1;
                        })
                    )
                )
            )
            .then(Commands.m_82127_("set")
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                    .then(Commands.m_82129_("amount", LongArgumentType.longArg(0))
                        .executes(ctx -> {
                            ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                            // longArg(0) makes set the only subcommand that accepts zero; give,
                            // take and pay all require at least 1.
                            long amount = LongArgumentType.getLong(ctx, "amount");
                            EconomyWorldData data = EconomyAPI.getData(ctx.getSource().m_81377_());
                            // This writes through setBalance rather than deposit, so the
                            // MAX_BALANCE clamp in deposit is not applied here.
                            data.setBalance(target.m_20148_(), EconomyConstants.DEFAULT_CURRENCY, amount);
                            ctx.getSource().m_288197_(() -> Component.m_237113_("Set " + target.m_7755_().getString() + " to " + amount), false);
                            sync(ctx.getSource().m_81377_(), target);
                            return 1;
                        })
                    )
                )
            )
        );
    }

    // Pushes every player's balances to all clients
    private static void sync(MinecraftServer server, ServerPlayer player) {
        // Each balance-changing handler ends here, so this broadcast is the one path by which
        // commands refresh client caches.
        NetworkHandler.broadcastAllBalances(server);
    }

    private MoneyCommand() {}
}
