/*
 * Entry point for the mod. The constructor loads the JSON config into the shared
 * BetterEnchantingTableConfig singleton, then registers the event handlers and the command
 * listener on the NeoForge game bus. Each of these two steps has its own catch, so a failure in
 * one is only logged and does not stop the other or the mod from constructing. The nested
 * BlockEventHandler reacts to enchanting-table placement and chiseled-bookshelf clicks, and hands
 * the table positions to BookshelfLinkHandler's static methods.
 */
package com.example.betterenchantingtable;

import com.example.betterenchantingtable.command.AddExcludedCommand;
import com.example.betterenchantingtable.command.AddExclusiveCommand;
import com.example.betterenchantingtable.command.EnchantmentSuggestionProvider;
import com.example.betterenchantingtable.command.ReloadConfigCommand;
import com.example.betterenchantingtable.command.RemoveExcludedCommand;
import com.example.betterenchantingtable.command.RemoveExclusiveCommand;
import com.example.betterenchantingtable.command.SetBoostCommand;
import com.example.betterenchantingtable.command.TestConfigCommand;
import com.example.betterenchantingtable.config.SimpleConfig;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.logging.LogUtils;

import java.nio.file.Path;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

import org.slf4j.Logger;

@Mod(BetterEnchantingTable.MODID)
public class BetterEnchantingTable {
    public static final String MODID = "betterenchantingtable";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Stays null if the config load below throws before the assignment.
     */
    private SimpleConfig simpleConfig;

    public BetterEnchantingTable(IEventBus modEventBus) {
        LOGGER.info("Better Enchanting Table mod initialized!");

        // Load configuration
        try {
            // SimpleConfig resolves betterenchantingtable.json inside this directory, giving
            // config/betterenchantingtable/betterenchantingtable.json.
            Path configDir = FMLPaths.CONFIGDIR.get().resolve("betterenchantingtable");
            this.simpleConfig = new SimpleConfig(configDir);
            // Copies the file values into the singleton, which is where the commands and handlers
            // read them.
            BetterEnchantingTableConfig.getInstance().loadFromSimpleConfig(this.simpleConfig);
            LOGGER.info("Config loaded successfully");
        } catch (Exception e) {
            // Catches everything, so a bad config still lets handler registration run. The
            // singleton then holds whatever it held before loading.
            LOGGER.error("Failed to load config, continuing without config", e);
        }

        // Register event handlers
        try {
            NeoForge.EVENT_BUS.register(new BookshelfLinkHandler());
            NeoForge.EVENT_BUS.register(new EnchantingHandler());
            NeoForge.EVENT_BUS.register(new BlockEventHandler());
            // RegisterCommandsEvent is posted on the game bus each time the command dispatcher is
            // rebuilt, so the tree is registered again each time. addListener takes the event type
            // from the method's parameter.
            NeoForge.EVENT_BUS.addListener(this::registerCommands);
            LOGGER.info("Event handlers registered successfully");
        } catch (Exception e) {
            LOGGER.error("Failed to register event handlers", e);
        }
    }

    private void registerCommands(RegisterCommandsEvent event) {
        // Every subcommand is a child of the root literal, so the permission check on the root
        // covers all of them.
        event.getDispatcher().register(
                Commands.literal("betterenchanting")
                    .requires(source -> source.hasPermission(2))

                    .then(Commands.literal("testconfig")
                        .executes(TestConfigCommand.INSTANCE))

                    .then(Commands.literal("setboost")
                        .then(Commands.argument("level", IntegerArgumentType.integer(1, 5))
                            .then(Commands.argument("multiplier", FloatArgumentType.floatArg(1.0f, 10.0f))
                                .executes(SetBoostCommand.INSTANCE))))

                    .then(Commands.literal("addexclusive")
                        .then(Commands.argument("enchantment", ResourceLocationArgument.id())
                            .suggests(EnchantmentSuggestionProvider.ALL_ENCHANTMENTS)
                            .executes(AddExclusiveCommand.INSTANCE)))

                    .then(Commands.literal("removeexclusive")
                        .then(Commands.argument("enchantment", ResourceLocationArgument.id())
                            .suggests(EnchantmentSuggestionProvider.EXCLUSIVE_ENCHANTMENTS)
                            .executes(RemoveExclusiveCommand.INSTANCE)))

                    .then(Commands.literal("addexcluded")
                        .then(Commands.argument("enchantment", ResourceLocationArgument.id())
                            .suggests(EnchantmentSuggestionProvider.ALL_ENCHANTMENTS)
                            .executes(AddExcludedCommand.INSTANCE)))

                    .then(Commands.literal("removeexcluded")
                        .then(Commands.argument("enchantment", ResourceLocationArgument.id())
                            .suggests(EnchantmentSuggestionProvider.EXCLUDED_ENCHANTMENTS)
                            .executes(RemoveExcludedCommand.INSTANCE)))

                    .then(Commands.literal("reload")
                        .executes(ReloadConfigCommand.INSTANCE))
        );
    }

    public static class BlockEventHandler {
        @SubscribeEvent
        public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
            // The check uses the block that was actually placed, so placing any other block does
            // nothing.
            if (event.getPlacedBlock().getBlock() == Blocks.ENCHANTING_TABLE) {
                BookshelfLinkHandler.initializeEnchantingTable((Level) event.getLevel(), event.getPos());
            }
        }

        @SubscribeEvent
        public void onChiseledBookshelfChange(PlayerInteractEvent.RightClickBlock event) {
            // Reads the block already at the clicked position before the click is processed, so
            // this fires for any right-click on a chiseled bookshelf, whether or not a book moves.
            if (event.getLevel().getBlockState(event.getPos()).getBlock() == Blocks.CHISELED_BOOKSHELF) {
                // The event fires on both logical sides, and only the server side marks tables.
                if(!event.getLevel().isClientSide()) {
                    BlockPos bookshelfPos = event.getPos();

                    // Scans a 5×5 horizontal square and two layers (the bookshelf's own height and
                    // one above), 50 positions in all. For a bookshelf at (10,64,10), it checks x
                    // 8–12, z 8–12 and y 64–65.
                    for (int dx = -2; dx <= 2; dx++) {
                        for (int dz = -2; dz <= 2; dz++) {
                            for (int dy = 0; dy <= 1; dy++) {
                                BlockPos checkPos = bookshelfPos.offset(dx, dy, dz);
                                if (event.getLevel().getBlockState(checkPos).getBlock() == Blocks.ENCHANTING_TABLE) {
                                    // Flags this table position so BookshelfLinkHandler can handle
                                    // it later, instead of recomputing it here.
                                    BookshelfLinkHandler.markTableForUpdate(checkPos);
                                }
                            }
                        }
                    }

                }

            }
        }
    }
}
