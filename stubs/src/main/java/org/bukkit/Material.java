/* Stand-in for the Bukkit API, not the real one: the item types the parts use, with their ids. */
package org.bukkit;

public enum Material {
	AIR(0), BOWL(281), MUSHROOM_SOUP(282);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
