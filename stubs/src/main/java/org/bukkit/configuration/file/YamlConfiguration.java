// Bukkit API stand-in; loadConfiguration is inherited.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {}
