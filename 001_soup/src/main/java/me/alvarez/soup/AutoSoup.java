/*
 * Bukkit plugin entry point: on enable it saves the default config with its header, publishes
 * itself statically, registers the event listener and the autosoup command executor, and logs
 * version banners.
 */
package me.alvarez.soup;

import org.bukkit.plugin.java.JavaPlugin;

public class AutoSoup extends JavaPlugin {
	
	public static AutoSoup plugin;
	
	@Override
	public void onEnable() {
		this.getConfig().options().copyDefaults(true);
		this.getConfig().options().header("For detailed explanations on each option, please visit the BukkitDev page.");
		this.getConfig().options().copyHeader(true);
		this.saveConfig();
		// The listener and command reach the config only through this static field, so it is set
		// before either can run.
		plugin = this;
		this.getServer().getPluginManager().registerEvents(new EventListener(), this);
		System.out.println("[AutoSoup] Made by Jordan from mc-server.example");
		System.out.println("[AutoSoup] plugin inspired by: Taylor");
		System.out.println("[AutoSoup] version [" + this.getDescription().getVersion() + "] is enabled.");
		this.getCommand("autosoup").setExecutor(new CmdAutoSoup());
	}
	
	@Override
	public void onDisable() {
		System.out.println("[AutoSoup] Made by Jordan from mc-server.example");
		System.out.println("[AutoSoup] version [" + this.getDescription().getVersion() + "] is disabled.");
	}
}
