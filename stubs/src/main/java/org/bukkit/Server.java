/*
 * Stand-in for the Bukkit server, not the real one: enables one plug-in jar (or classes folder) and
 * plays its players from console lines until "stop" or end of input. It is the console sender too.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args[0]));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
			server.console(line);
		}
		server.stop();
	}

	// Reads the plugin.yml of the jar, loads its main class in a class loader of its own and enables it.
	public Server(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
		plugin.init(this, description, loader);
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	// Runs one console line; one it cannot run prints one error line.
	public void console(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (!words[0].isEmpty()) {
				run(words, players.get(words.length > 1 ? words[1] : ""));
			}
		} catch (Exception e) {
			System.out.println("Cannot run '" + line + "': " + (e.getCause() != null ? e.getCause() : e));
		}
	}

	private void run(String[] words, Player player) throws ReflectiveOperationException {
		switch (words[0]) {
			case "join":
				players.put(words[1], new Player(words[1]));
				break;
			case "op":
				player.setOp(true);
				break;
			case "perm":
				player.addPermission(words[2]);
				break;
			case "give":
				player.getInventory().setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3]), 1));
				break;
			case "health":
				player.setHealth(Integer.parseInt(words[2]));
				break;
			case "food":
				player.setFoodLevel(Integer.parseInt(words[2]));
				break;
			case "click":
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
				break;
			case "damage":
				pluginManager.callEvent(new EntityDamageEvent(player));
				player.setHealth(Math.max(0, player.getHealth() - Integer.parseInt(words[2])));
				break;
			case "chat":
				command(player, Arrays.copyOfRange(words, 2, words.length));
				break;
			case "status":
				String status = words[1] + " health " + player.getHealth() + "/" + player.getMaxHealth() + " food " + player.getFoodLevel() + " inventory";
				for (int slot = 0; slot < 36; slot++) {
					ItemStack item = player.getInventory().getItem(slot);
					status += item != null ? " " + slot + ":" + item.getType() : "";
				}
				System.out.println(status);
				break;
			default:
				command(this, words);
		}
	}

	// Runs a command line such as "/autosoup reload" for the sender; an undeclared command throws.
	private void command(CommandSender sender, String[] words) {
		String label = words[0].replaceFirst("^/", "");
		// Bukkit answers an unknown command with a message; here getCommand gives null and the
		// line fails.
		plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
	}
}
