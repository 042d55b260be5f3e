/*
 * Rereads the config through the shared BetterEnchantingTableConfig and reports success, returning
 * 1 whenever reload returns without throwing.
 */
package com.example.betterenchantingtable.command;

import com.example.betterenchantingtable.BetterEnchantingTableConfig;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class ReloadConfigCommand implements Command<CommandSourceStack> {

    public static final ReloadConfigCommand INSTANCE = new ReloadConfigCommand();

    @Override
    public int run(CommandContext<CommandSourceStack> context) {
        // Needs loadFromSimpleConfig to have run, since reload calls through the stored
        // SimpleConfig.
        BetterEnchantingTableConfig.getInstance().reload();
        context.getSource().sendSuccess(() -> Component.literal("✅ Config reloaded"), false);
        return 1;
    }
}
