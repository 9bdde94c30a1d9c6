/* Stand-in for the Bukkit API, not the real one: an entity is about to take damage. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Unlike Bukkit's, this event has no damage amount and cannot be cancelled.
 */
public class EntityDamageEvent {
	private final Entity entity;

	public EntityDamageEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
