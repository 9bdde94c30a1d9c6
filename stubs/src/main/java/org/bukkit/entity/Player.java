/* Stand-in for the Bukkit API, not the real one: a player with health, food, inventory and permissions. */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements Entity, CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<>();
	private boolean op;
	private int health = 20;
	private int foodLevel = 20;

	public Player(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public int getHealth() {
		return health;
	}

	public int getMaxHealth() {
		return 20;
	}

	// Like the server, refuses health outside 0 to max.
	public void setHealth(int health) {
		if (health < 0 || health > getMaxHealth()) {
			throw new IllegalArgumentException("Health out of range: " + health);
		}
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	// The live stack in slot 0, or an AIR stack when that slot is empty.
	public ItemStack getItemInHand() {
		// Bukkit reads the selected hotbar slot instead, which need not be 0.
		ItemStack item = inventory.getItem(0);
		return item != null ? item : new ItemStack(Material.AIR, 0);
	}
}
