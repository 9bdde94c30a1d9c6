/* Stand-in for the Bukkit API, not the real one: what an entity event is about. */
package org.bukkit.entity;

public interface Entity {
}
