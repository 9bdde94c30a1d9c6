/*
 * Handles the autosoup command. Only players with autosoup.admin or op may use it. A first
 * argument of reload rereads the config from disk, and any other input shows a credit and usage
 * message.
 */
package me.alvarez.soup;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdAutoSoup implements CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (sender instanceof Player)
		{
			Player p = (Player)sender;
			// Op status alone passes this check, even without the permission node.
			if (p.hasPermission("autosoup.admin") || p.isOp())
			{
				// The length check must come before args[0] is read, or an empty command would
				// index past the array.
				if (args.length == 0)
				{
					p.sendMessage(ChatColor.BLUE + "[" + ChatColor.GRAY + "AutoSoup" + ChatColor.BLUE + "]" + ChatColor.RESET + " Thanks for using AutoSoup by" + ChatColor.RED + " Jordan" + ChatColor.RESET + ".");
					p.sendMessage(ChatColor.BLUE + "[" + ChatColor.GRAY + "AutoSoup" + ChatColor.BLUE + "]" + ChatColor.RESET + " Reload the config with /autosoup reload");
					return true;
				}
				if (args[0].equalsIgnoreCase("reload"))
				{
					// The listener calls getConfig on every event, so reloaded values take effect
					// on the next event with no re-registration.
					AutoSoup.plugin.reloadConfig();
					p.sendMessage(ChatColor.BLUE + "[" + ChatColor.GRAY + "AutoSoup" + ChatColor.BLUE + "]" + ChatColor.RESET + " AutoSoup reloaded!");
					return true;
				}
				
				// Any other first argument, such as foo, gets the same help text as no arguments.
				p.sendMessage(ChatColor.BLUE + "[" + ChatColor.GRAY + "AutoSoup" + ChatColor.BLUE + "]" + ChatColor.RESET + " Thanks for using AutoSoup by" + ChatColor.RED + " Jordan" + ChatColor.RESET + ".");
				p.sendMessage(ChatColor.BLUE + "[" + ChatColor.GRAY + "AutoSoup" + ChatColor.BLUE + "]" + ChatColor.RESET + " Reload the config with /autosoup reload");
			}
			else
			{
				p.sendMessage(ChatColor.BLUE + "[" + ChatColor.GRAY + "AutoSoup" + ChatColor.BLUE + "]" + ChatColor.RESET + " You do not have permission to use this command.");
			}
		}
		else{sender.sendMessage("You must be a player to exec this command!");}
		// Always returning true means Bukkit never prints the plugin.yml usage line, including for
		// console senders.
		return true;    
	}
}
