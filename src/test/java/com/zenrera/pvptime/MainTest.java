/*
 * Runs the plugin's Main class against a fresh Server for each test. Each test starts with no
 * config file and an empty static Main.worldList. The server holds its default worlds plus a
 * "night" world at time 20000, and messages sent to players of the first world are recorded in
 * got. The tests enable, tick, load or unload worlds and disable the plugin, then check the PVP
 * flags, the world map and the written config.
 */
package com.zenrera.pvptime;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
    File config = new File("plugins/PVPTime/config.yml");
    World night = new World("night", World.Environment.NORMAL, 20000);
    List<String> got = new ArrayList<>();
    Server server;
    World world;

    @Before
    public void start() throws Exception {
        config.delete();
        // Main.worldList is static and outlives each test, so it is emptied before the new server
        // is built.
        Main.worldList.clear();
        server = new Server();
        world = server.getWorlds().get(0);
        world.getPlayers().add(got::add);
        server.getWorlds().add(night);
    }

    @Test
    public void enableSetsWorldsByTime() {
        server.plugin.onEnable();
        assertTrue(config.exists() && night.getPVP() && !world.getPVP());
        assertEquals(Map.of("night", true, "world", false), Main.worldList);
    }

    @Test
    public void checkerSwitchesOncePerChange() {
        server.plugin.onEnable();
        // From time 0, 24040 ticks carry "world" through one full day to time 40. One switch on
        // and one switch off are therefore expected, each announced once.
        server.tick(24040);
        assertFalse(world.getPVP());
        assertEquals(List.of(Main.prefix + ChatColor.DARK_RED + "PVP is now on.", Main.prefix + ChatColor.GREEN + "PVP is now off."), got);
    }

    @Test
    public void loadedWorldsAreFollowed() throws Exception {
        server.plugin.onEnable();
        server.unload(night);
        // The nether world is loaded as well, but it is expected to stay out of worldList.
        server.load(new World("nether", World.Environment.NETHER, 20000));
        assertEquals(Map.of("world", false), Main.worldList);
        night.setPVP(false);
        server.load(night);
        assertTrue(night.getPVP() && Main.worldList.get("night"));
    }

    @Test
    public void disableTurnsPvpBackOn() {
        server.plugin.onEnable();
        server.plugin.onDisable();
        server.getWorlds().forEach(w -> assertTrue(w.getPVP()));
    }

    @Test
    public void ownerSettingsAreKeptAndUsed() throws Exception {
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), "NIGHT_TIME_TICK: 21000\nBLACKLISTED_WORLDS: [world]\n");
        server.plugin.onEnable();
        server.plugin.onDisable();
        assertTrue(Files.readString(config.toPath()).matches("NIGHT_TIME_TICK: 21000\nBLACKLISTED_WORLDS: \\[world]\n(?s).*REFRESH_DELAY.*"));
        assertEquals(Map.of("night", false), Main.worldList);
        assertFalse(world.getPVP());
    }
}
