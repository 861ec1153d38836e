// Minecraft server stand-in (see README).
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final List<Listener> listeners = new ArrayList<>();
	public Server getPluginManager() { return this; }
	/**
	 * Ignores the plugin, which Bukkit's PluginManager uses to tie the listener to its owner.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public static void main(String[] args) throws Exception {
		Map<?, ?> description = new org.yaml.snakeyaml.Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		var plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.configFile = new java.io.File("plugins/" + description.get("name"), "config.yml");
		Map<String, CommandSender> senders = new HashMap<>(Map.of("", new CommandSender() {}));
		plugin.onLoad();
		plugin.onEnable();
		var in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			var words = (line.startsWith("/") ? " " + line : line).split("\\s+");
			if (words.length < 2) continue;
			var label = words[1].substring(1);
			if (words[0].equals("join")) {
				var player = new Player(words[1], List.of(words).subList(2, words.length));
				senders.put(words[1], player);
				var event = new PlayerJoinEvent(player, "\u00a7e" + words[1] + " joined the game");
				// Calls every @EventHandler method with the join event, unlike Bukkit, which
				// matches each handler's event type.
				for (var listener : plugin.server.listeners)
					for (var method : listener.getClass().getMethods())
						if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
				if (!event.getJoinMessage().isEmpty()) System.out.println(event.getJoinMessage());
			} else if (words[1].startsWith("/") && ((Map<?, ?>) description.get("commands")).containsKey(label))
				plugin.onCommand(senders.get(words[0]), () -> label, label, Arrays.copyOfRange(words, 2, words.length));
		}
		plugin.onDisable();
	}
}
