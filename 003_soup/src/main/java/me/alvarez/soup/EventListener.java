/*
 * Bukkit listener that lets players holding the autosoup.use or autosoup.admin permission, or
 * operators, use mushroom soup to restore health and hunger, turning it into a bowl. A right-click
 * with soup in hand heals by the configured half hearts when ClickToHeal is on, or fills hunger
 * only when already at full health. A damage event uses a soup from the hotbar or the whole
 * inventory once health is low enough and HealFromInventory is on. Settings are read from
 * AutoSoup.plugin's config on every event and no state is kept between calls.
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

public class EventListener implements Listener
{
	
	// Item type ids: 282 = mushroom soup, 281 = bowl
	@EventHandler
	public void rightClick(PlayerInteractEvent e)
	{
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			final Player p = e.getPlayer();
			final int hh = AutoSoup.plugin.getConfig().getInt("HalfHeartsToHeal"); 
			final int htf = AutoSoup.plugin.getConfig().getInt("HalfHungerIconsToFill"); 
			final boolean clickTH = AutoSoup.plugin.getConfig().getBoolean("TrueOrFalse.ClickToHeal");
			final boolean fillHB = AutoSoup.plugin.getConfig().getBoolean("TrueOrFalse.FillHungerBar");
			if (p.getItemInHand().getTypeId() == 282 && p.getHealth() < p.getMaxHealth())
			{
				if (p.hasPermission("autosoup.use") || p.hasPermission("autosoup.admin") || p.isOp())
				{
					// When the missing health is below the heal amount, health is set to the
					// maximum instead so it cannot exceed it: max 20, health 15, hh 7 gives a gap
					// of 5, so health becomes 20.
					if (p.getMaxHealth() - p.getHealth() < hh && clickTH)
					{
						p.setHealth(p.getMaxHealth());
						p.getItemInHand().setTypeId(281);
						// Food is capped at 20 the same way: food 15, htf 6 leaves a gap of 5,
						// which is under 6, so food becomes 20 rather than 21.
						if (fillHB && 20 - p.getFoodLevel() < htf)
						{
							p.setFoodLevel(20);
						}
						else if (fillHB)
						{
							p.setFoodLevel(p.getFoodLevel() + htf);
						}
					}
					else if (clickTH)
					{
						p.setHealth(p.getHealth() + hh);
						p.getItemInHand().setTypeId(281);
						if (fillHB && 20 - p.getFoodLevel() < htf)
						{
							p.setFoodLevel(20);
						}
						else if (fillHB)
						{
							p.setFoodLevel(p.getFoodLevel() + htf);
						}
					}
				}
			}
			else if (p.getHealth() == p.getMaxHealth())
			{
				if (p.getItemInHand().getTypeId() == 282)
				{
					if (p.hasPermission("autosoup.use") || p.hasPermission("autosoup.admin") || p.isOp())
					{
						if (fillHB && 20 - p.getFoodLevel() < htf)
						{
							p.setFoodLevel(20);
							p.getItemInHand().setTypeId(281);
						}
						else if (fillHB)
						{
							p.setFoodLevel(p.getFoodLevel() + htf);
							p.getItemInHand().setTypeId(281);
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
			final Player p = (Player) e.getEntity();
			// Heals only when more than the heal amount is missing, so adding it never passes the
			// maximum: max 20, hh 7, health 12 becomes 19.
			if (p.getHealth() < p.getMaxHealth() - AutoSoup.plugin.getConfig().getInt("HalfHeartsToHeal") && AutoSoup.plugin.getConfig().getBoolean("TrueOrFalse.HealFromInventory"))
			{
				if (p.hasPermission("autosoup.use") || p.hasPermission("autosoup.admin") || p.isOp())
				{
					if (AutoSoup.plugin.getConfig().getBoolean("TrueOrFalse.AutoHealOnlyHotbar"))
					{
						// Slots 0 to 8 form the hotbar; the break below uses at most one soup per
						// damage event.
						for (int i = 0; i < 9; i++)
						{
							if (p.getInventory().getItem(i) != null)
							{
								if (p.getInventory().getItem(i).getTypeId() == 282)
								{
									final boolean fillHB = AutoSoup.plugin.getConfig().getBoolean("TrueOrFalse.FillHungerBar");
									final int htf = AutoSoup.plugin.getConfig().getInt("HalfHungerIconsToFill");
									p.setHealth(p.getHealth() + AutoSoup.plugin.getConfig().getInt("HalfHeartsToHeal"));
									p.getInventory().setItem(i, new ItemStack(Material.BOWL, 1));
									if (fillHB && 20 - p.getFoodLevel() < htf)
									{
										p.setFoodLevel(20);
									}
									else if (fillHB)
									{
										p.setFoodLevel(p.getFoodLevel() + htf);
									}
									break;
								}
							}
						}
					}
					else
					{
						// One soup is removed from any slot and a bowl is added in its place.
						if (p.getInventory().contains(282))
						{
							final boolean fillHB = AutoSoup.plugin.getConfig().getBoolean("TrueOrFalse.FillHungerBar");
							final int htf = AutoSoup.plugin.getConfig().getInt("HalfHungerIconsToFill");
							p.setHealth(p.getHealth() + AutoSoup.plugin.getConfig().getInt("HalfHeartsToHeal"));
							p.getInventory().removeItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
							p.getInventory().addItem(new ItemStack(Material.BOWL, 1));
							if (fillHB && 20 - p.getFoodLevel() < htf)
							{
								p.setFoodLevel(20);
							}
							else if (fillHB)
							{
								p.setFoodLevel(p.getFoodLevel() + htf);
							}
						}
					}
				}
			}
		}
	}

}
