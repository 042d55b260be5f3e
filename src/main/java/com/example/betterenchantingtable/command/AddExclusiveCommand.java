/*
 * Brigadier executor for /betterenchanting addexclusive. It reads the enchantment id and first
 * checks it against the server's registry through the config. It then rejects ids already on the
 * list, and only after that adds the id to the shared config's exclusive set.
 */
package com.example.betterenchantingtable.command;

import com.example.betterenchantingtable.BetterEnchantingTableConfig;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AddExclusiveCommand implements Command<CommandSourceStack> {

    /**
     * One stateless instance, shared by the command tree.
     */
    public static final AddExclusiveCommand INSTANCE = new AddExclusiveCommand();

    @Override
    public int run(CommandContext<CommandSourceStack> context) {
        ResourceLocation enchantment = ResourceLocationArgument.getId(context, "enchantment");
        BetterEnchantingTableConfig config = BetterEnchantingTableConfig.getInstance();

        // Validity is checked before the duplicate check, so an unknown id is reported as invalid
        // even when it is also listed.
        if (!config.isValidEnchantment(enchantment, context.getSource().getServer())) {
            context.getSource().sendFailure(
                    Component.literal("❌ " + enchantment + " is not a valid enchantment!")
            );
            // A return of 0 tells Brigadier the command failed, and 1 means success.
            return 0;
        }

        if (config.isExclusive(enchantment)) {
            context.getSource().sendFailure(
                    Component.literal("❌ " + enchantment + " is already in the exclusive list!")
            );
            return 0;
        }

        config.addExclusive(enchantment);

        // Passing false means other operators are not notified of the change.
        context.getSource().sendSuccess(
                () -> Component.literal("✅ Added " + enchantment + " to exclusive enchantments"),
                false
        );

        return 1;
    }
}
