// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;

import org.bukkit.Server;

public abstract class JavaPlugin {
    private Server server;
    private String name;

    public void init(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public Server getServer() { return server; }

    public Logger getLogger() { return Logger.getLogger(name); }

    /**
     * Here the data folder is always plugins/<name> under the working directory, while Bukkit puts
     * it beside the plugin's jar.
     */
    public File getDataFolder() { return new File("plugins", name); }

    public InputStream getResource(String filename) { return getClass().getClassLoader().getResourceAsStream(filename); }

    public void onEnable() {}

    public void onDisable() {}
}
