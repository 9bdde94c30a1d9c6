/* Stand-in for the Bukkit API, not the real one: chat colours as their § codes. */
package org.bukkit;

public enum ChatColor {
	BLUE('9'), GRAY('7'), RED('c'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
