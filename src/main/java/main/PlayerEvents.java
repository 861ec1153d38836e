/*
 * Acts on each player join using the settings the plugin holds. It can clear the server-wide join
 * message and send the joining player a private, prefixed message. The plugin fields are read at
 * join time, so a reload applies to every later join.
 */
package main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerEvents implements Listener {
    private MainKlasse plugin;
    public PlayerEvents(MainKlasse plugin) {
        this.plugin = plugin;
       // Because the constructor registers itself, creating one instance in onEnable is all the
       // setup needed.
       this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    @EventHandler
    public void onJoinEvent(PlayerJoinEvent e){   
          Player p = e.getPlayer();
          
          if(!plugin.show_standard_message) {
       e.setJoinMessage("");
          }
          
          // The private message needs both the config switch and the joinmessage.show permission.
          if(plugin.show_private_message && p.hasPermission("joinmessage.show")) {
          plugin.SendPlayerMessage(p, plugin.private_message);
          }
    }
}
