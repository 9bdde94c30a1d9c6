/*
 * Runs the AutoSoup plug-in through console lines in the host that HostTest starts, and checks
 * what it prints and the status line each player ends with. Each test calls start with a
 * config.yml, or none, and then plays join, permission, give, health, click, damage and chat
 * lines. The status line lists every filled slot, so each assertion pins the exact inventory after
 * a heal. With default settings one soup heals 7 health.
 */
package me.alvarez.soup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import org.junit.Test;

public class AutoSoupTest extends HostTest
{
	@Test
	public void startWritesHeaderAndDefaultsKeepingEditedValues() throws Exception
	{
		// start writes HalfHeartsToHeal: 4 before enabling, so the file read back must hold the
		// header, that edited value and the defaults the plug-in added.
		assertTrue(start("HalfHeartsToHeal: 4\n").endsWith("[AutoSoup] version [1.0] is enabled."));
		String saved = Files.readString(CONFIG.toPath());
		// The two-space indent shows AutoHealOnlyHotbar was written as a nested key, not at the
		// top level.
		assertTrue(saved.startsWith("# For detailed explanations") && saved.contains("HalfHeartsToHeal: 4\n") && saved.contains("  AutoHealOnlyHotbar: false"));
		server.stop();
		// stop only calls onDisable, so its message is what run collects next.
		assertTrue(run().endsWith("[AutoSoup] version [1.0] is disabled."));
	}

	@Test
	public void commandShowsHelpOrReloadsForAdminsAndOpsOnly() throws Exception
	{
		start(null);
		// Alex holds no permission and is only op. The help goes to Alex, so it is printed with
		// the "[Alex] " prefix.
		String help = run("join Alex", "op Alex", "chat Alex /autosoup");
		assertTrue(help.startsWith("[Alex] ") && help.endsWith("Reload the config with /autosoup reload"));
		// An unknown subcommand gives the same help as none.
		assertEquals(help, run("chat Alex /autosoup what"));
		// autosoup.use alone does not allow a reload.
		assertTrue(run("join Bob", "perm Bob autosoup.use", "chat Bob /autosoup reload").endsWith("You do not have permission to use this command."));
		// A line without "chat" runs the command with the host itself as sender, and the plug-in
		// refuses it.
		assertEquals("You must be a player to exec this command!", run("/autosoup reload"));
		// With exactly one soup's worth missing, a click heals only with ClickToHeal.
		Files.writeString(CONFIG.toPath(), "TrueOrFalse: {ClickToHeal: false}\n");
		// The new file has no HalfHeartsToHeal, so the heal stays 7. At health 13, the 7 missing
		// of 20 is exactly one soup's worth.
		assertTrue(run("join Cat", "perm Cat autosoup.admin", "chat Cat /autosoup reload").endsWith("AutoSoup reloaded!"));
		assertEquals("Cat health 13/20 food 20 inventory 0:MUSHROOM_SOUP", run("give Cat 0 MUSHROOM_SOUP", "health Cat 13", "click Cat", "status Cat"));
	}

	@Test
	public void rightClickWithSoupHealsPermittedPlayersBelowMax() throws Exception
	{
		start(null);
		// 15 + 7 is capped at the maximum 20, and the soup in slot 0 becomes a bowl in place.
		assertEquals("Alex health 20/20 food 20 inventory 0:BOWL", run("join Alex", "perm Alex autosoup.use", "give Alex 0 MUSHROOM_SOUP", "health Alex 15", "click Alex", "status Alex"));
		// A bowl in hand does nothing: health stays 10.
		assertEquals("Alex health 10/20 food 20 inventory 0:BOWL", run("health Alex 10", "click Alex", "status Alex"));
		// 10 + 7 = 17.
		assertEquals("Alex health 17/20 food 20 inventory 0:BOWL", run("give Alex 0 MUSHROOM_SOUP", "click Alex", "status Alex"));
		// At full health a click eats nothing.
		assertEquals("Alex health 20/20 food 20 inventory 0:MUSHROOM_SOUP", run("give Alex 0 MUSHROOM_SOUP", "health Alex 20", "click Alex", "status Alex"));
		// Bob has neither autosoup.use nor op, so nothing happens.
		assertEquals("Bob health 10/20 food 20 inventory 0:MUSHROOM_SOUP", run("join Bob", "give Bob 0 MUSHROOM_SOUP", "health Bob 10", "click Bob", "status Bob"));
		// HealFromInventory is off by default.
		assertEquals("Alex health 9/20 food 20 inventory 0:MUSHROOM_SOUP", run("health Alex 10", "damage Alex 1", "status Alex"));
	}

	@Test
	public void damageWithHotbarOnlyEatsTheFirstHotbarSoup() throws Exception
	{
		start("TrueOrFalse: {HealFromInventory: true, AutoHealOnlyHotbar: true}\n");
		// The only soup sits in slot 20, outside hotbar slots 0 to 8, so nothing is eaten: 10 - 1
		// = 9.
		assertEquals("Alex health 9/20 food 20 inventory 20:MUSHROOM_SOUP", run("join Alex", "op Alex", "give Alex 20 MUSHROOM_SOUP", "health Alex 10", "damage Alex 1", "status Alex"));
		// Exactly one soup's worth missing is not enough.
		assertEquals("Alex health 12/20 food 20 inventory 3:MUSHROOM_SOUP 5:MUSHROOM_SOUP 20:MUSHROOM_SOUP", run("give Alex 3 MUSHROOM_SOUP", "give Alex 5 MUSHROOM_SOUP", "health Alex 13", "damage Alex 1", "status Alex"));
		// The host fires the damage event before lowering health, so the plug-in sees 12, with 8
		// missing, more than 7. It eats the first hotbar soup, in slot 3, in place: 12 + 7 = 19,
		// then 19 - 1 = 18.
		assertEquals("Alex health 18/20 food 20 inventory 3:BOWL 5:MUSHROOM_SOUP 20:MUSHROOM_SOUP", run("damage Alex 1", "status Alex"));
	}

	@Test
	public void damageEatsASoupFromAnywhereForPermittedPlayersOnly() throws Exception
	{
		start("TrueOrFalse: {HealFromInventory: true}\n");
		run("join Alex", "perm Alex autosoup.use", "give Alex 20 MUSHROOM_SOUP", "health Alex 10", "join Bob", "give Bob 20 MUSHROOM_SOUP", "health Bob 10");
		// Alex eats the soup in slot 20: 10 + 7 - 1 = 16. The soup leaves slot 20 and the bowl
		// goes to slot 0, the first empty slot.
		assertEquals("Alex health 16/20 food 20 inventory 0:BOWL", run("damage Alex 1", "status Alex"));
		// Bob lacks the permission, so only the damage applies.
		assertEquals("Bob health 9/20 food 20 inventory 20:MUSHROOM_SOUP", run("damage Bob 1", "status Bob"));
	}
}
