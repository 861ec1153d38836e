// Bukkit API stand-in; a missing file is empty, and only saveConfig, never called, copies defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

public class FileConfiguration {
	Map<?, ?> values = Map.of();
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
	public String getString(String path) { return Objects.toString(values.get(path), null); }
	public FileConfiguration options() { return this; }
	/**
	 * Ignores the flag; Bukkit's copyDefaults records it.
	 */
	public void copyDefaults(boolean copy) {}

	public static YamlConfiguration loadConfiguration(File file) {
		var config = new YamlConfiguration();
		try (var reader = new FileReader(file)) {
			Map<?, ?> values = new org.yaml.snakeyaml.Yaml().load(reader);
			if (values != null) config.values = values;
		} catch (IOException e) {}
		return config;
	}
}
