// Bukkit API stand-in.
package org.bukkit.entity;

public record Player(String name, java.util.List<String> permissions) implements org.bukkit.command.CommandSender {
	/**
	 * Checks only the listed names, unlike Bukkit, which also applies permission defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
