/*
 * Heals players from items of type id 282. A right-click holding one heals by the HalfHeartsToHeal
 * amount and turns it into type 281. Taking damage while low heals from the first matching hotbar
 * slot, or from anywhere in the inventory, and leaves a bowl. Both paths need autosoup.use,
 * autosoup.admin or op, and they read the config on every event.
 */
package me.alvarez.soup;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class EventListener implements Listener {

	@EventHandler
	public void rightClick(PlayerInteractEvent e)
	{
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			Player p = e.getPlayer();
			// Health is counted in half hearts, so an amount of 7 restores three and a half
			// hearts.
			int hh = AutoSoup.plugin.getConfig().getInt("HalfHeartsToHeal");
			
			if (p.getItemInHand().getTypeId() == 282)
			{
				if (p.getHealth() < p.getMaxHealth())
				{
					if (p.hasPermission("autosoup.use") || p.hasPermission("autosoup.admin") || p.isOp())
					{
						// With max 20, health 15 and amount 7, the gap of 5 is below 7, so health
						// is set to 20 rather than 22. This branch runs even when ClickToHeal is
						// false.
						if (p.getMaxHealth() - p.getHealth() < hh)
						{
							p.setHealth(p.getMaxHealth());
							p.getItemInHand().setTypeId(281);
						}
						else
						{
							boolean clickTH = AutoSoup.plugin.getConfig().getBoolean("TrueOrFalse.ClickToHeal"); 
							if (clickTH)
							{
								p.setHealth(p.getHealth() + hh);
								p.getItemInHand().setTypeId(281);
							}
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void hurtPlayer(EntityDamageEvent e)
	{
		if (e.getEntity() instanceof Player)
		{
			Player p = (Player) e.getEntity();
			// With amount 7 and max 20, healing starts only below 13 health. The value is read
			// before this hit's damage is applied.
			if (p.getHealth() < (p.getMaxHealth() - AutoSoup.plugin.getConfig().getInt("HalfHeartsToHeal")))
			{
				boolean healFromInventory = AutoSoup.plugin.getConfig().getBoolean("TrueOrFalse.HealFromInventory");
				if (healFromInventory)
				{
					if (p.hasPermission("autosoup.use") || p.hasPermission("autosoup.admin") || p.isOp())
					{
						boolean hotbar = AutoSoup.plugin.getConfig().getBoolean("TrueOrFalse.AutoHealOnlyHotbar");
						if (hotbar)
						{
							// slots 0-8 are the hotbar
							for (int slot = 0; slot <9; slot++)
							{
								if (p.getInventory().getItem(slot) != null)
								{
									if (p.getInventory().getItem(slot).getTypeId() == 282)
									{
										p.setHealth(p.getHealth() + AutoSoup.plugin.getConfig().getInt("HalfHeartsToHeal"));
										p.getInventory().setItem(slot, new ItemStack(Material.BOWL,1));
										// Returning after the first match means one hit uses only
										// one hotbar item.
										return;
									}
								}
							}
						}
						else
						{
							if (p.getInventory().contains(282))
							{
								p.setHealth(p.getHealth() + AutoSoup.plugin.getConfig().getInt("HalfHeartsToHeal"));
								p.getInventory().removeItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
								// Exactly one item is removed and one bowl added, so a heal uses a
								// single unit even when several are carried.
								p.getInventory().addItem(new ItemStack(Material.BOWL, 1));
							}
						}
					}
				}
			}
		}
	}
}
