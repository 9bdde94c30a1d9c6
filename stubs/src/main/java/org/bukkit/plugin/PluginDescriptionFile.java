/* Stand-in for the Bukkit API, not the real one: a plug-in's plugin.yml. */
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(URL url) throws IOException {
		try (InputStream in = url.openStream()) {
			yaml = new Yaml().load(in);
		}
	}

	public String getName() {
		return (String) yaml.get("name");
	}

	/**
	 * A plugin.yml without main gives null in this stub, unlike Bukkit, whose description throws
	 * InvalidDescriptionException.
	 */
	public String getMain() {
		return (String) yaml.get("main");
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		return (Map<String, Object>) yaml.get("commands");
	}
}
