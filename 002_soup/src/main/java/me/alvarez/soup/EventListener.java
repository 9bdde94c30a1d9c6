/*
 * Heals players with mushroom soup in two ways, reading HalfHeartsToHeal and the switches under
 * TrueOrFalse from the config on each event. Right-clicking with soup in hand fills health to max
 * if less than that amount is missing; otherwise it heals by that amount only when ClickToHeal is
 * on. When HealFromInventory is on, taking damage with more than that amount missing uses one soup
 * from the inventory, swaps it for a bowl and heals.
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
	public void rightClick(PlayerInteractEvent event){
		
		if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK){
			
			Player player = event.getPlayer();	

			
			// Health is counted in half hearts; for example, with max 20 and hh 7, health 15 fills
			// to 20, and health 10 becomes 17 when ClickToHeal is on.
			int hh =  AutoSoup.plugin.getConfig().getInt("HalfHeartsToHeal");
		
			
			// 282 = mushroom soup, 281 = bowl
			if(player.getItemInHand().getTypeId()==282){
				
				if(player.getHealth() < player.getMaxHealth()){
					
					if(player.getMaxHealth()-player.getHealth() < hh){
						player.setHealth(player.getMaxHealth());
						player.getItemInHand().setTypeId(281);	
					}else{
						
						boolean clickTH = AutoSoup.plugin.getConfig().getBoolean("TrueOrFalse.ClickToHeal");
						
						if(clickTH){

							// This branch runs only when at least hh is missing, so health plus hh
							// never passes max.
							player.setHealth(player.getHealth()+hh);
							player.getItemInHand().setTypeId(281);							
						}					
					}				
				}				
			}				
		}
		
	}
	
	
	@EventHandler
	public void hurtPlayer(EntityDamageEvent event){
		
		if(event.getEntity() instanceof Player){
			Player player = (Player) event.getEntity();	
			
			// For example, with max 20 and hh 7, this runs only below 13 health, so adding hh
			// keeps health under max.
			if(player.getHealth() < player.getMaxHealth()-AutoSoup.plugin.getConfig().getInt("HalfHeartsToHeal")){
				boolean healFromInventory = AutoSoup.plugin.getConfig().getBoolean("TrueOrFalse.HealFromInventory");
				
				if(healFromInventory){
					
					// 282 = mushroom soup
					if(player.getInventory().contains(282)){
						player.setHealth(player.getHealth()+AutoSoup.plugin.getConfig().getInt("HalfHeartsToHeal"));
						// Only one soup is taken, and one bowl is given back in its place.
						player.getInventory().removeItem(new ItemStack(Material.MUSHROOM_SOUP,1));
						player.getInventory().addItem(new ItemStack(Material.BOWL,1));
					}
				
				}
			}
			
		}
		
	}
	
}
