/*
 * Holds three tab-completion providers for the enchantment argument. ALL_ENCHANTMENTS reads the
 * live enchantment registry of the running server, for the add commands. EXCLUSIVE_ENCHANTMENTS
 * and EXCLUDED_ENCHANTMENTS read the config singleton's current sets, so the remove commands only
 * suggest ids that are actually listed. The config-based suggestions reflect any earlier add or
 * remove at once, because they are rebuilt on each request.
 */
package com.example.betterenchantingtable.command;

import com.example.betterenchantingtable.BetterEnchantingTableConfig;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.stream.StreamSupport;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.common.extensions.IHolderExtension;

public class EnchantmentSuggestionProvider {

    public static final SuggestionProvider<CommandSourceStack> ALL_ENCHANTMENTS =
            (context, builder) -> {
                // Suggestions come from the server's registries, so this depends on a server being
                // attached to the source.
                MinecraftServer server = context.getSource().getServer();
                RegistryAccess.Frozen access = server.registryAccess();

                // lookup returns an Optional. If the enchantment registry is absent, orElse yields
                // an empty suggestion list instead of failing.
                return access.lookup(Registries.ENCHANTMENT)
                        .map(lookup -> {
                            // Collect the ids of all registered enchantments, skipping null keys
                            List<ResourceLocation> enchantmentIds = StreamSupport
                                    .stream(lookup.listElements().spliterator(), false)
                                    .map(IHolderExtension::getKey)
                                    .filter(Objects::nonNull)
                                    .map(ResourceKey::location)
                                    .toList();

                            // suggestResource filters by the typed text and accepts a match on
                            // either the full id or the path alone. For example, typing "mend"
                            // still offers minecraft:mending.
                            return SharedSuggestionProvider.suggestResource(enchantmentIds, builder);
                        })
                        .orElse(CompletableFuture.completedFuture(builder.build()));
            };

    public static final SuggestionProvider<CommandSourceStack> EXCLUSIVE_ENCHANTMENTS =
            (context, builder) -> {
                BetterEnchantingTableConfig config = BetterEnchantingTableConfig.getInstance();
                // The set's ids are turned into strings, and only those matching the text typed so
                // far are kept.
                return SharedSuggestionProvider.suggest(
                        config.getExclusive().stream().map(ResourceLocation::toString),
                        builder
                );
            };

    public static final SuggestionProvider<CommandSourceStack> EXCLUDED_ENCHANTMENTS =
            (context, builder) -> {
                BetterEnchantingTableConfig config = BetterEnchantingTableConfig.getInstance();
                return SharedSuggestionProvider.suggest(
                        config.getExcluded().stream().map(ResourceLocation::toString),
                        builder
                );
            };
}
