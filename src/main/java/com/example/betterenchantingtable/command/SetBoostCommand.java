/*
 * Sets the weight multiplier for enchantments of a given max level from the "level" and
 * "multiplier" arguments and saves it. It makes no checks of its own, so any limits come from how
 * the arguments are declared, and a level already set is simply overwritten.
 */
package com.example.betterenchantingtable.command;

import com.example.betterenchantingtable.BetterEnchantingTableConfig;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class SetBoostCommand implements Command<CommandSourceStack> {

    public static final SetBoostCommand INSTANCE = new SetBoostCommand();

    @Override
    public int run(CommandContext<CommandSourceStack> context) {
        int level = IntegerArgumentType.getInteger(context, "level");
        float multiplier = FloatArgumentType.getFloat(context, "multiplier");
        // Level 3 with 2.3 stores the key "3" mapped to 2.3.
        BetterEnchantingTableConfig.getInstance().setBoost(level, multiplier);
        context.getSource().sendSuccess(() -> Component.literal("✅ Set boost for max level " + level + " to " + multiplier + "x"), false);
        return 1;
    }
}
