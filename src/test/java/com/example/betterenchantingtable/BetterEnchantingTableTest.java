/*
 * Builds the mod once on the NeoForge event bus with FMLPaths pointed at a new temporary
 * directory, registers its commands into a shared dispatcher, and runs them as an operator of
 * permission level 2. One test checks each command's return code, what reaches the config file and
 * how a broken file is handled. The other places a table and a shelf, changes a book, clicks and
 * enchants, then checks which enchantments the item ends up with and in what order.
 */
package com.example.betterenchantingtable;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static org.junit.Assert.*;

import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.level.BlockEvent;
import org.junit.*;

public class BetterEnchantingTableTest {
    static CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /**
     * Feedback messages are dropped, so the tests judge commands by their return codes alone.
     */
    static CommandSourceStack operator = new CommandSourceStack(2, new MinecraftServer(), message -> {});
    static Path file;

    @BeforeClass
    public static void buildMod() throws Exception {
        // A new empty directory, so no config file exists before the mod builds.
        file = Files.createTempDirectory(null);
        FMLPaths.loadAbsolutePaths(file);
        new BetterEnchantingTable(BusBuilder.builder().build());
        EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        // The config file under that directory, which the tests read and overwrite.
        file = file.resolve("config/betterenchantingtable/betterenchantingtable.json");
    }

    static String run(String... commands) {
        String results = "";
        // Each command is prefixed with the root literal and its return code is appended, so a 1
        // then a 0 gives "10".
        for (String command : commands) results += dispatcher.execute("betterenchanting " + command, operator);
        return results;
    }

    @Test
    public void commandsChangeTheFile() throws Exception {
        // In order: setboost 1; nope is no enchantment 0; sharpness added 1, again 0; removed 1,
        // again 0; excluded 1, again 0; soul_speed removed 1, so it was listed beforehand, again
        // 0; testconfig 1.
        assertEquals("10101010101", run("setboost 3 2.3", "addexclusive nope", "addexclusive sharpness", "addexclusive sharpness",
                "removeexclusive sharpness", "removeexclusive sharpness", "addexcluded sharpness", "addexcluded sharpness",
                "removeexcluded soul_speed", "removeexcluded soul_speed", "testconfig"));
        // The boost is written as 2.3, not 2.299999952.
        assertTrue(Files.readString(file).contains("\"3\": 2.3,"));
        // Overwrites the file with invalid JSON before reloading.
        Files.writeString(file, "{");
        // reload returns 1 and leaves the file as "{"; soul_speed can be removed again, so the
        // list in memory holds it once more; typing mend suggests minecraft:mending.
        assertEquals("1{1[minecraft:mending]", run("reload") + Files.readString(file) + run("removeexcluded soul_speed")
                + dispatcher.getCompletionSuggestions("betterenchanting addexclusive mend", operator).get());
    }

    static ItemStack item(String item, String... enchantments) {
        ItemStack stack = new ItemStack(item);
        // Adds each named enchantment at level 2 in registry order, not argument order, and
        // silently skips names the registry lacks.
        new MinecraftServer().registryAccess().lookup(Registries.ENCHANTMENT).get().listElements()
                .filter(holder -> List.of(enchantments).contains(holder.getKey().location().getPath())).forEach(holder -> stack.enchant(holder, 2));
        return stack;
    }

    // Only the new book fits and isn't excluded; no book holds the curse.
    @Test
    public void enchantsWithTheLinkedBooksByTheRules() throws Exception {
        // A fixed seed makes the weighted roll repeatable.
        Player player = new Player(new UUID(0, 0), new Random(6144));
        BlockPos table = new BlockPos(0, 0, 0), shelf = new BlockPos(2, -1, 0);
        // nCopies puts the same book object in all six slots.
        List<ItemStack> books = new ArrayList<>(Collections.nCopies(6, item("book", "mending", "protection", "sharpness", "soul_speed")));
        // The shelf at (2, -1, 0) lies inside the 5x5 area one layer below the table.
        Level level = new Level(Map.of(table, Blocks.ENCHANTING_TABLE, shelf, Blocks.CHISELED_BOOKSHELF), Map.of(shelf, new ChiseledBookShelfBlockEntity(books)));
        // Posted before slot 0 changes, so a scan made now would miss frost_walker.
        EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, table, level.getBlockState(table)));
        // The shelf holds this very list, so it sees the new book in slot 0.
        books.set(0, item("book", "frost_walker"));
        // A shelf click is no table use for BookshelfLinkHandler or EnchantingHandler.
        EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, level, shelf));
        // Records this table as the player's last one and scans it if it is unscanned or marked.
        EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, level, table));
        ItemStack boots = item("iron_boots", "wind_burst", "vanishing_curse", "mending", "protection");
        EVENT_BUS.post(new PlayerEnchantItemEvent(player, boots));
        // Protection and mending keep their places in the item's ordered map, the curse and
        // wind_burst are gone, and frost_walker is appended last at level 2.
        assertEquals("[protection, mending, frost_walker]", boots.getEnchantments().keySet().stream().map(e -> e.getKey().location().getPath()).toList() + "");
    }
}
