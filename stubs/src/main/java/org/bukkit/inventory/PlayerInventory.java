/* Stand-in for the Bukkit API, not the real one: 36 slots, 0-8 the hotbar; an empty slot is null. */
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public boolean contains(int typeId) {
		for (ItemStack item : slots) {
			if (item != null && item.getTypeId() == typeId) {
				return true;
			}
		}
		return false;
	}

	// Takes as many of each stack's type as its amount, from the first slots that hold it.
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int slot = 0; slot < slots.length && left > 0; slot++) {
				if (slots[slot] != null && slots[slot].getTypeId() == item.getTypeId()) {
					int taken = Math.min(left, slots[slot].getAmount());
					left -= taken;
					slots[slot].setAmount(slots[slot].getAmount() - taken);
					if (slots[slot].getAmount() == 0) {
						slots[slot] = null;
					}
				}
			}
		}
	}

	// Puts each stack in the first empty slot.
	public void addItem(ItemStack... items) {
		// Bukkit first tops up matching stacks and returns what did not fit; this reports nothing.
		for (ItemStack item : items) {
			for (int slot = 0; slot < slots.length; slot++) {
				if (slots[slot] == null) {
					slots[slot] = item;
					break;
				}
			}
		}
	}
}
