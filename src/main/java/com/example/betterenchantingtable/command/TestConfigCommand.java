/*
 * Executor for /betterenchanting testconfig. It sends the caller a summary of the shared config:
 * each boost multiplier by level, then the sizes of the exclusive and excluded sets. It always
 * reports success.
 */
package com.example.betterenchantingtable.command;

import com.example.betterenchantingtable.BetterEnchantingTableConfig;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class TestConfigCommand implements Command<CommandSourceStack> {

    public static final TestConfigCommand INSTANCE = new TestConfigCommand();

    @Override
    public int run(CommandContext<CommandSourceStack> context) {
        BetterEnchantingTableConfig config = BetterEnchantingTableConfig.getInstance();

        context.getSource().sendSuccess(() -> Component.literal("=== Better Enchanting Table Config Test ==="), false);

        // Show boost multipliers
        context.getSource().sendSuccess(() -> Component.literal("📊 Boost Multipliers:"), false);
        // Sends one line per map entry, in the map's own iteration order. An empty map prints only
        // the header.
        config.getBoostMap().forEach((level, boost) -> {
            context.getSource().sendSuccess(() -> Component.literal("  Level " + level + " → " + boost + "x"), false);
        });

        // Show exclusive count
        context.getSource().sendSuccess(() -> Component.literal("🔒 Exclusive Enchantments: " + config.getExclusive().size()), false);

        // Show excluded count
        context.getSource().sendSuccess(() -> Component.literal("🚫 Excluded Enchantments: " + config.getExcluded().size()), false);

        context.getSource().sendSuccess(() -> Component.literal("✅ Config is active and working!"), false);

        // Returns 1 whatever the config holds, so this command never reports failure.
        return 1;
    }
}
