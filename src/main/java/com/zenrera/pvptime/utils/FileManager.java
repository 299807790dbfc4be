/*
 * Loads a named YAML file from the plugin's data folder and sets the same-named resource bundled
 * with the plugin as its defaults. Callers get a Config through getConfig, can opt in to copying
 * defaults into the file's values, then save it or read the YamlConfiguration directly. Each
 * Config uses the outer plugin for its paths, resources and logging.
 */
package com.zenrera.pvptime.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class FileManager {
    private final JavaPlugin plugin;

    public FileManager(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public Config getConfig(String name) {
        return new Config(name);
    }

    public class Config {
        private final File file;
        private final YamlConfiguration config;

        private Config(String name) {
            file = new File(plugin.getDataFolder(), name);
            config = YamlConfiguration.loadConfiguration(file);
            config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(plugin.getResource(name))));
        }

        public Config copyDefaults(boolean copyDefaults) {
            config.options().copyDefaults(copyDefaults);
            return this;
        }

        public void save() {
            try {
                config.save(file);
            } catch (IOException e) {
                // Save failures are only logged, not thrown, so callers cannot tell that the file
                // was left unwritten.
                plugin.getLogger().severe("Could not save " + file);
            }
        }

        public YamlConfiguration get() {
            return config;
        }
    }
}
