/* Stand-in for the Bukkit API, not the real one: the plug-in base class; its config is plugins/<name>/config.yml. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private Server server;
	private PluginDescriptionFile description;
	private URLClassLoader loader;
	private FileConfiguration config;

	// Called by the host before onEnable.
	public void init(Server server, PluginDescriptionFile description, URLClassLoader loader) {
		this.server = server;
		this.description = description;
		this.loader = loader;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	// Null for a command that plugin.yml does not declare.
	public Command getCommand(String name) {
		Map<String, Object> declared = description.getCommands();
		return declared != null && declared.containsKey(name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(configFile(), loader.findResource("config.yml"));
	}

	public void saveConfig() {
		// A write error escapes as UncheckedIOException; Bukkit logs it instead.
		getConfig().save(configFile());
	}

	// Writes the jar's config.yml only when the file does not exist yet.
	public void saveDefaultConfig() {
		File file = configFile();
		if (!file.exists()) {
			try (InputStream in = loader.findResource("config.yml").openStream()) {
				file.getParentFile().mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	private File configFile() {
		return new File(new File("plugins", description.getName()), "config.yml");
	}
}
