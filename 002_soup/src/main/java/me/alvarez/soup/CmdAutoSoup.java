/*
 * Handles /autosoup for players. With no argument or an unknown one it sends the credit and help
 * lines, and with "reload" it reloads the config through the shared static plugin instance. Other
 * senders get a refusal.
 */
package me.alvarez.soup;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdAutoSoup implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
       	
		if(sender instanceof Player){
          	Player player = (Player) sender;
               
          	
          	// Checking the length first keeps args[0] from being read on an empty array.
          	if(args.length==0){
           		player.sendMessage(ChatColor.BLUE+"["+ChatColor.GRAY+"AutoSoup"+ChatColor.BLUE+"]"+ChatColor.RESET+" Thanks for using AutoSoup by"+ChatColor.RED+" SoupDev"+ChatColor.RESET+".");
           		player.sendMessage(ChatColor.BLUE+"["+ChatColor.GRAY+"AutoSoup"+ChatColor.BLUE+"]"+ChatColor.RESET+" Reload the config with /autosoup reload");
           		return true;
           	}
          	
          	if(args[0].equalsIgnoreCase("reload")){
          		// EventListener reads getConfig() on every event, so reloaded values take effect
          		// at once.
          		AutoSoup.plugin.reloadConfig();
          		player.sendMessage(ChatColor.BLUE+"["+ChatColor.GRAY+"AutoSoup"+ChatColor.BLUE+"]"+ChatColor.RESET+" AutoSoup reloaded!");
          		return true;
          	}else{
          		player.sendMessage(ChatColor.BLUE+"["+ChatColor.GRAY+"AutoSoup"+ChatColor.BLUE+"]"+ChatColor.RESET+" Thanks for using AutoSoup by"+ChatColor.RED+" SoupDev"+ChatColor.RESET+".");
          		player.sendMessage(ChatColor.BLUE+"["+ChatColor.GRAY+"AutoSoup"+ChatColor.BLUE+"]"+ChatColor.RESET+" Reload the config with /autosoup reload");
          		return true;	
          	}
          	
       	}else{
       		sender.sendMessage("You must be a player to exec this command!");
       	}
		
		// Returning true on every path means Bukkit never shows the usage text.
		return true;
	}
	
}
