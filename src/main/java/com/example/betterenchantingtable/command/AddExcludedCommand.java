/*
 * Adds the enchantment id given as the "enchantment" argument to the excluded list and reports the
 * outcome to the command source. The id must first be in the server's enchantment registry and
 * then be absent from the list; only then is it added and saved. The return is 1 when the list
 * changed and 0 when the command was refused with a failure message.
 */
package com.example.betterenchantingtable.command;

import com.example.betterenchantingtable.BetterEnchantingTableConfig;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AddExcludedCommand implements Command<CommandSourceStack> {

    public static final AddExcludedCommand INSTANCE = new AddExcludedCommand();

    @Override
    public int run(CommandContext<CommandSourceStack> context) {
        ResourceLocation enchantment = ResourceLocationArgument.getId(context, "enchantment");
        BetterEnchantingTableConfig config = BetterEnchantingTableConfig.getInstance();

        // Unregistered ids are refused, so only registry enchantments enter the list.
        if (!config.isValidEnchantment(enchantment, context.getSource().getServer())) {
            context.getSource().sendFailure(Component.literal("❌ " + enchantment + " is not a valid enchantment!"));
            return 0;
        }

        // Refuses an id already listed, so the same id is never stored twice by this command.
        if (config.isExcluded(enchantment)) {
            context.getSource().sendFailure(Component.literal("❌ " + enchantment + " is already in the excluded list!"));
            return 0;
        }

        config.addExcluded(enchantment);
        // false keeps the message from being sent on to other operators.
        context.getSource().sendSuccess(() -> Component.literal("✅ Added " + enchantment + " to excluded enchantments"), false);
        return 1;
    }
}
