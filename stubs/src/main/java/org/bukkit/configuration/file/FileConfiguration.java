/* Stand-in for the Bukkit API, not the real one: a YAML config with defaults, through snakeyaml; it is its own options. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private boolean copyDefaults;
	private String header;

	/**
	 * Bukkit's FileConfiguration has no constructor that takes a file and a URL. This stub reads
	 * both here, and a missing file or resource gives an empty map.
	 */
	public FileConfiguration(File file, URL defaults) {
		try {
			this.values = read(file.exists() ? file.toURI().toURL() : null);
			this.defaults = read(defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public FileConfiguration header(String header) {
		this.header = header;
		return this;
	}

	// The header set above is always written.
	public FileConfiguration copyHeader(boolean copyHeader) {
		return this;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public void save(File file) {
		if (copyDefaults) {
			addDefaults(values, defaults);
		}
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = (header != null ? "# " + header.replace("\n", "\n# ") + "\n" : "") + new Yaml(dump).dump(values);
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), text);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// A dotted path goes down nested sections; a value missing from the file comes from the defaults.
	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Object section, String path) {
		for (String key : path.split("\\.")) {
			section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
		}
		return section;
	}

	@SuppressWarnings("unchecked")
	private static void addDefaults(Map<String, Object> values, Map<String, Object> defaults) {
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			Object value = values.get(entry.getKey());
			if (value == null) {
				values.put(entry.getKey(), entry.getValue());
			} else if (value instanceof Map && entry.getValue() instanceof Map) {
				addDefaults((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
			}
		}
	}

	private static Map<String, Object> read(URL url) throws IOException {
		if (url == null) {
			return new LinkedHashMap<>();
		}
		try (InputStream in = url.openStream()) {
			Map<String, Object> map = new Yaml().load(in);
			return map != null ? map : new LinkedHashMap<>();
		}
	}
}
