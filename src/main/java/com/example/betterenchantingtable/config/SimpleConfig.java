/*
 * Reads and writes the mod's settings as pretty-printed JSON through Gson. On construction it
 * loads the file, or writes built-in defaults when the file is missing. A parse error only falls
 * back to defaults in memory and leaves the file alone. getConfig exposes the live ConfigData, and
 * saveConfig writes its current state back to disk. reload repeats the same load.
 */
package com.example.betterenchantingtable.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class SimpleConfig {
    private static final Logger LOG = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Path configPath;
    private ConfigData configData;

    public SimpleConfig(Path configDir) {
        this.configPath = configDir.resolve("betterenchantingtable.json");
        loadConfig();
    }

    public static class ConfigData {
        public Map<String, Double> boostByMaxLevel = new HashMap<>();
        public Set<String> exclusive = new HashSet<>();
        public Set<String> excluded = new HashSet<>();

        /**
         * Gson calls this no-arg constructor before filling fields. A field missing from the JSON
         * keeps these defaults, while a present field replaces the whole map or set. For example,
         * a file listing only "exclusive" keeps the default boosts and exclusions.
         */
        public ConfigData() {
            // Default values
            boostByMaxLevel.put("5", 3.5);
            boostByMaxLevel.put("4", 3.75);
            boostByMaxLevel.put("3", 4.0);
            boostByMaxLevel.put("2", 4.25);
            boostByMaxLevel.put("1", 5.25);

            exclusive.add("minecraft:mending");
            exclusive.add("minecraft:frost_walker");
            exclusive.add("minecraft:binding_curse");
            exclusive.add("minecraft:vanishing_curse");

            excluded.add("minecraft:soul_speed");
            excluded.add("minecraft:swift_sneak");
            excluded.add("minecraft:wind_burst");
        }
    }

    private void loadConfig() {
        // On first run, the defaults are written to disk so there is a file to edit.
        if (!Files.exists(configPath)) {
            this.configData = new ConfigData();
            saveConfig();
            LOG.info("Created default config file at: {}", configPath);
            return;
        }

        try {
            String content = Files.readString(configPath);
            // A blank file is parsed as "{}", which gives all defaults through the constructor
            // above.
            this.configData = GSON.fromJson(content.isBlank() ? "{}" : content, ConfigData.class);
            LOG.info("Loaded config from: {}", configPath);
        } catch (Exception e) {
            LOG.error("Failed to load config, using defaults", e);
            this.configData = new ConfigData();
        }
    }

    public void saveConfig() {
        try {
            // Creates the config directory if needed before writing.
            Files.createDirectories(configPath.getParent());
            String json = GSON.toJson(configData);
            Files.writeString(configPath, json);
            LOG.info("Config saved successfully to: {}", configPath);
        } catch (IOException e) {
            // Only IOException is caught here, and a failed write is logged, not rethrown.
            LOG.error("Failed to save config", e);
        }
    }

    /**
     * Returns the live object, so changes made through it are what the next saveConfig writes.
     */
    public ConfigData getConfig() {
        return configData;
    }

    /**
     * Replaces configData with a new object. References obtained earlier from getConfig keep the
     * old data.
     */
    public void reload() {
        loadConfig();
    }
}
