// Bukkit API stand-in: the server sets configFile before onLoad.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;

public class JavaPlugin {
	public File configFile;
	public final Server server = new Server();
	public void onLoad() {}
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Server getServer() { return server; }
	/**
	 * Rereads the file on every call, unlike Bukkit, which caches it until reloadConfig.
	 */
	public FileConfiguration getConfig() { return YamlConfiguration.loadConfiguration(configFile); }

	public void saveDefaultConfig() {
		if (configFile.exists()) return;
		configFile.getParentFile().mkdirs();
		try (var bundled = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(bundled, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
