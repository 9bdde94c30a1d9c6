package me.alvarez.soup;

import org.bukkit.plugin.java.JavaPlugin;

public class AutoSoup extends JavaPlugin{
	
	/**
	 * Static handle set in onEnable so the command and listener can reach the config; it is null
	 * until the plugin has been enabled.
	 */
	public static AutoSoup plugin;
	
	/*	Plugin Features:
	 * 		Heals on right click with mushroom soup in hand, turning the soup into a bowl.  (full heal if fewer half hearts are missing than the heal amount, otherwise check config to enable)
	 *		Heals from inventory!! when the player takes damage and has X amount of missing hearts down, the plugin will consume soup from their inventory and heal them.  (check config to enable)
	 *		Amount of hearts healed is through one soup amount, which can be changed.   (check config to change)  
	 *		
	 *		Command features:  /autosoup
	 */
	
	public void onEnable(){
	    // Writes the bundled config only when none exists yet, so it must run before any handler
	    // reads HalfHeartsToHeal.
	    saveDefaultConfig();
        plugin = this;
        
		getServer().getPluginManager().registerEvents(new EventListener(), this);
	
		System.out.println("[AutoSoup] Made by SoupDev from soupserver.example");
		System.out.println("[AutoSoup] plugin inspired by: SoupFan");
		System.out.println("[AutoSoup] version ["+this.getDescription().getVersion()+"] is enabled.");
      
		// Throws if "autosoup" is not declared in the plugin description, since getCommand would
		// then return null.
		getCommand("autosoup").setExecutor(new CmdAutoSoup());
	}
	
	public void onDisable(){
		System.out.println("[AutoSoup] Made by SoupDev from soupserver.example");
		System.out.println("[AutoSoup] version ["+this.getDescription().getVersion()+"] is disabled.");
	}
	
}
