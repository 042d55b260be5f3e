/*
 * Holds the mod's settings in one shared instance: a map from an enchantment's max level, kept as
 * text, to a weight multiplier, and two lists of enchantment ids kept as strings.
 * loadFromSimpleConfig must run before reload or any setter, because those call through
 * simpleConfig, which starts null. Each setter edits the current data in place and then writes it
 * out through simpleConfig, while the getters always read whatever data object is current.
 */
package com.example.betterenchantingtable;

import com.example.betterenchantingtable.config.SimpleConfig;

import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;

// The live config over the loaded SimpleConfig's data.
public class BetterEnchantingTableConfig {
    private static final BetterEnchantingTableConfig INSTANCE = new BetterEnchantingTableConfig();

    /**
     * Null until loadFromSimpleConfig runs; reload and every setter call through it.
     */
    private SimpleConfig simpleConfig;
    private SimpleConfig.ConfigData data = new SimpleConfig.ConfigData();

    public static BetterEnchantingTableConfig getInstance() { return INSTANCE; }

    public void loadFromSimpleConfig(SimpleConfig simpleConfig) {
        this.simpleConfig = simpleConfig;
        this.data = simpleConfig.getConfig();
    }

    /**
     * Rereads the source first, then takes the data object it now returns, so the getters see the
     * reloaded values.
     */
    public void reload() {
        simpleConfig.reload();
        loadFromSimpleConfig(simpleConfig);
    }

    public Map<String, Double> getBoostMap() { return data.boostByMaxLevel; }
    /**
     * Keys are the level as decimal text, so maxLevel 3 looks up "3"; a level with no entry gets
     * 1.0, which leaves a weight unchanged.
     */
    public double getBoost(int maxLevel) { return data.boostByMaxLevel.getOrDefault(String.valueOf(maxLevel), 1.0); }
    /**
     * Parses the stored strings anew on each call; an id without a colon gets the minecraft
     * namespace.
     */
    public List<ResourceLocation> getExclusive() { return data.exclusive.stream().map(ResourceLocation::parse).toList(); }
    public List<ResourceLocation> getExcluded() { return data.excluded.stream().map(ResourceLocation::parse).toList(); }
    /**
     * Compares the full namespace:path text, so a stored "sharpness" without its namespace would
     * not match minecraft:sharpness.
     */
    public boolean isExclusive(ResourceLocation id) { return data.exclusive.contains(id.toString()); }
    public boolean isExcluded(ResourceLocation id) { return data.excluded.contains(id.toString()); }

    /**
     * True only if the server's enchantment registry has an entry with exactly this id; a missing
     * registry gives false.
     */
    public boolean isValidEnchantment(ResourceLocation id, MinecraftServer server) {
        return server.registryAccess().lookup(Registries.ENCHANTMENT)
                .map(lookup -> lookup.listElements().anyMatch(holder -> holder.getKey().location().equals(id))).orElse(false);
    }

    // Through its text, a typed 2.3 stays 2.3.
    public void setBoost(int level, float multiplier) {
        // Widening 2.3f directly would give about 2.299999952, while Float.toString yields "2.3",
        // which parses to the double 2.3.
        data.boostByMaxLevel.put(String.valueOf(level), Double.valueOf(Float.toString(multiplier)));
        saveConfig();
    }

    /**
     * Each change writes the file at once through saveConfig.
     */
    public void addExclusive(ResourceLocation id) { data.exclusive.add(id.toString()); saveConfig(); }
    public void removeExclusive(ResourceLocation id) { data.exclusive.remove(id.toString()); saveConfig(); }
    public void addExcluded(ResourceLocation id) { data.excluded.add(id.toString()); saveConfig(); }
    public void removeExcluded(ResourceLocation id) { data.excluded.remove(id.toString()); saveConfig(); }
    public void saveConfig() { simpleConfig.saveConfig(); }
}
