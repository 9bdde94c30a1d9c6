/* Stand-in for the Bukkit API, not the real one: a stack of items of one type id. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private int typeId;
	private int amount;

	public ItemStack(Material type, int amount) {
		this.typeId = type.getId();
		this.amount = amount;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public Material getType() {
		for (Material type : Material.values()) {
			if (type.getId() == typeId) {
				return type;
			}
		}
		return null;
	}
}
