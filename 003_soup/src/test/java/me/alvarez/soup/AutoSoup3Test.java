/*
 * Checks a build in which soup also fills hunger. By default one soup gives 7 health and 7 food,
 * each capped at 20, and it is still eaten at full health to fill food. Clicks, damage with
 * hotbar-only eating, and a reload that widens eating to the whole inventory are traced through
 * the status line.
 */
package me.alvarez.soup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import org.junit.Test;

public class AutoSoup3Test extends HostTest
{
	@Test
	public void startWritesHeaderAndThisPartsKeys() throws Exception
	{
		assertTrue(start(null).endsWith("[AutoSoup] version [1.0] is enabled."));
		String saved = Files.readString(CONFIG.toPath());
		// Besides the header, the saved file holds the top-level HalfHungerIconsToFill and the
		// nested FillHungerBar key.
		assertTrue(saved.startsWith("# For detailed explanations") && saved.contains("HalfHungerIconsToFill: 7\n") && saved.contains("  FillHungerBar: true"));
	}

	@Test
	public void rightClickWithSoupHealsAndFillsHungerUpTo20() throws Exception
	{
		start(null);
		// Health and food each go 10 + 7 = 17.
		assertEquals("Alex health 17/20 food 17 inventory 0:BOWL", run("join Alex", "perm Alex autosoup.use", "give Alex 0 MUSHROOM_SOUP", "health Alex 10", "food Alex 10", "click Alex", "status Alex"));
		// 15 + 7 is capped at 20 for both.
		assertEquals("Alex health 20/20 food 20 inventory 0:BOWL", run("give Alex 0 MUSHROOM_SOUP", "health Alex 15", "food Alex 15", "click Alex", "status Alex"));
		// Bob has no permission, so both stay at 10.
		assertEquals("Bob health 10/20 food 10 inventory 0:MUSHROOM_SOUP", run("join Bob", "give Bob 0 MUSHROOM_SOUP", "health Bob 10", "food Bob 10", "click Bob", "status Bob"));
	}

	@Test
	public void atFullHealthSoupOnlyFillsHunger() throws Exception
	{
		start(null);
		// At full health the soup is still eaten: food goes 10 + 7 = 17.
		assertEquals("Alex health 20/20 food 17 inventory 0:BOWL", run("join Alex", "op Alex", "give Alex 0 MUSHROOM_SOUP", "food Alex 10", "click Alex", "status Alex"));
		assertEquals("Alex health 20/20 food 20 inventory 0:BOWL", run("give Alex 0 MUSHROOM_SOUP", "food Alex 15", "click Alex", "status Alex"));
	}

	@Test
	public void damageEatsAHotbarSoupOrOneFromAnywhereAndFillsHunger() throws Exception
	{
		start("TrueOrFalse: {HealFromInventory: true, AutoHealOnlyHotbar: true}\n");
		run("join Alex", "op Alex", "give Alex 4 MUSHROOM_SOUP", "give Alex 20 MUSHROOM_SOUP", "health Alex 10", "food Alex 10");
		// Slot 4 is the first hotbar soup and becomes a bowl in place: health 10 + 7 - 1 = 16,
		// food 10 + 7 = 17.
		assertEquals("Alex health 16/20 food 17 inventory 4:BOWL 20:MUSHROOM_SOUP", run("damage Alex 1", "status Alex"));
		// The hotbar now holds only a bowl, and slot 20 is outside it, so nothing is eaten: 10 - 2
		// = 8.
		assertEquals("Alex health 8/20 food 17 inventory 4:BOWL 20:MUSHROOM_SOUP", run("health Alex 10", "damage Alex 2", "status Alex"));
		Files.writeString(CONFIG.toPath(), "TrueOrFalse: {HealFromInventory: true}\n");
		// Alex is op, so the reload picks up HealFromInventory without the hotbar limit.
		run("chat Alex /autosoup reload");
		// The soup in slot 20 is eaten: 8 + 7 - 1 = 14, and food 17 + 7 is capped at 20. The bowl
		// goes to slot 0, the first empty slot.
		assertEquals("Alex health 14/20 food 20 inventory 0:BOWL 4:BOWL", run("damage Alex 1", "status Alex"));
	}
}
