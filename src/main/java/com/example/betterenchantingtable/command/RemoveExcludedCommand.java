/*
 * Removes the enchantment id given as the "enchantment" argument from the excluded list and saves.
 * Unlike adding, it makes no registry check, so any listed id, registered or not, can be removed;
 * an unlisted one is refused with 0 and a failure message.
 */
package com.example.betterenchantingtable.command;

import com.example.betterenchantingtable.BetterEnchantingTableConfig;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class RemoveExcludedCommand implements Command<CommandSourceStack> {

    public static final RemoveExcludedCommand INSTANCE = new RemoveExcludedCommand();

    @Override
    public int run(CommandContext<CommandSourceStack> context) {
        ResourceLocation enchantment = ResourceLocationArgument.getId(context, "enchantment");
        BetterEnchantingTableConfig config = BetterEnchantingTableConfig.getInstance();

        // Only a listed id goes on, so the file is written only when the list actually changes.
        if (!config.isExcluded(enchantment)) {
            context.getSource().sendFailure(Component.literal("❌ " + enchantment + " is not in the excluded list!"));
            return 0;
        }

        config.removeExcluded(enchantment);
        // A return of 1 marks a real removal; false keeps the message from other operators.
        context.getSource().sendSuccess(() -> Component.literal("✅ Removed " + enchantment + " from excluded enchantments"), false);
        return 1;
    }
}
