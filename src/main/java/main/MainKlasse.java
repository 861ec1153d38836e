/*
 * Keeps the join-message settings from config.yml in public fields and handles the joinmessage
 * command, which reloads or resets those settings. The join listener reads these fields each time
 * a player joins. onLoad creates the file from the bundled defaults if it is absent. onEnable then
 * reads the file into the fields and registers the listener, so the fields are filled before any
 * join is handled. Both reload and reset end by rereading the file, so their changes reach the
 * listener at once.
 */
package main;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class MainKlasse extends JavaPlugin implements Listener{

    /**
     * Only createConfig and ResetConfig set this. LoadConfig reads the file on its own and fills
     * the fields below instead.
     */
    public FileConfiguration config;
	public boolean show_standard_message;
	public boolean show_private_message;
	public String prefix;
	public String private_message;
	public String no_permission;
 

 @Override
     public void onEnable(){
	 // Runs before the listener is registered, so the first join already sees the loaded values.
	 LoadConfig();
	 new PlayerEvents(this);	 
	 System.out.println("[JoinMessage] is enable");
 }

     @Override
     public void onDisable(){
    	 System.out.println("[JoinMessage] is disable");
     }
     
     @Override
     public void onLoad(){
    	 createConfig();
    	 System.out.println("[JoinMessage] loading plugin..");
     }



 	 
public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
	 
	 // Console and other non-player senders get no reply. Returning true stops Bukkit from
	 // printing the usage text.
	 if(!(sender instanceof Player)) {
		 return true;
	 }
	 Player p = (Player) sender;

	 // This early return guards args[0] in the checks below. Without it, a bare /joinmessage would
	 // index an empty array.
	 if(cmd.getName().equalsIgnoreCase("joinmessage") && args.length == 0) {
		 return true;
	}

	if(cmd.getName().equalsIgnoreCase("joinmessage") && args[0].equalsIgnoreCase("reload")) {
         if(p.hasPermission("joinmessage.admin")) {
		 LoadConfig();
		 SendPlayerMessage(p, "&6config reloaded");
		 return true;
         }
         
         else {
             SendPlayerMessage(p, no_permission);
             return true;
         }
	 }
    if(cmd.getName().equalsIgnoreCase("joinmessage") && args[0].equalsIgnoreCase("reset")) {
         if(p.hasPermission("joinmessage.admin")) {
        	 ResetConfig();
        	 SendPlayerMessage(p, "&6config change to default");
        	 return true;
         }
         
         else {
             SendPlayerMessage(p, no_permission);
             return true;
         }
         
    }
	// Any other subcommand is ignored without a reply.
	return true;
 }
 
 public void LoadConfig() {
     // Reads the file from disk on every call, so edits made to it take effect on /joinmessage
     // reload without a restart.
     File file=new File("plugins/PrivateJoinMessage", "config.yml");
     FileConfiguration fconfig = YamlConfiguration.loadConfiguration(file);  
     
     show_standard_message = fconfig.getBoolean("show_standard_message");
     show_private_message = fconfig.getBoolean("show_private_message");
     prefix = fconfig.getString("prefix");
     private_message = fconfig.getString("private_message");
     no_permission = fconfig.getString("no_permission");

     }

public void ResetConfig() {
     File file=new File("plugins/PrivateJoinMessage", "config.yml");
     // The file is deleted first because saveDefaultConfig only writes the bundled defaults when
     // the file is missing.
     file.delete();
     config = getConfig();
     config.options().copyDefaults(true);
     saveDefaultConfig();
     createConfig();
     LoadConfig();
     }


 public void createConfig()
 {
     File file=new File("plugins/PrivateJoinMessage", "config.yml");
     if (!file.exists()) {
     config = getConfig();
         config.options().copyDefaults(true);
         saveDefaultConfig();
     System.out.println("[PrivateJoinMessage] create config.yml");
     }
 }
 
public void SendPlayerMessage(Player spieler, String msg)
{
 // The prefix goes in front of every message, and & codes in either part become chat colours, so
 // "&6" becomes gold.
 spieler.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+msg));
}
}
