// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values;
    private YamlConfiguration defaults;

    private YamlConfiguration(Map<String, Object> values) { this.values = values == null ? new LinkedHashMap<>() : values; }

    public static YamlConfiguration loadConfiguration(Reader reader) { return new YamlConfiguration(new Yaml().load(reader)); }

    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new FileReader(file)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            return new YamlConfiguration(null);
        }
    }

    public void setDefaults(YamlConfiguration defaults) { this.defaults = defaults; }

    public YamlConfiguration options() { return this; }

    public void copyDefaults(boolean copyDefaults) { if (copyDefaults) defaults.values.forEach(values::putIfAbsent); }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            new Yaml().dump(values, writer);
        }
    }

    /**
     * These getters ignore the defaults, so a missing key gives 0, null or an empty list. Bukkit
     * falls back to the defaults first.
     */
    public int getInt(String path) { return ((Number) values.getOrDefault(path, 0)).intValue(); }

    public String getString(String path) { return (String) values.get(path); }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) { return (List<String>) values.getOrDefault(path, List.of()); }
}
