/*
 * Runs the AutoSoup plug-in through HostTest console lines, in a build where the command and every
 * heal need no permission and one soup heals 6. The config is copied from the bundled config.yml
 * only when no file exists. Clicking and taking damage are checked through each player's status
 * line.
 */
package me.alvarez.soup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class AutoSoup2Test extends HostTest {

	@Test
	public void startWritesTheBundledConfigOnlyWhenNoneExists() throws Exception {
		assertTrue(start(null).endsWith("[AutoSoup] version [1.0] is enabled."));
		// The written file equals the bundled resource exactly: no header or defaults are added.
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(CONFIG.toPath()));
		server.stop();
		assertTrue(run().endsWith("[AutoSoup] version [1.0] is disabled."));
		// A config that already exists is left byte for byte as it was.
		start("HalfHeartsToHeal: 2\n");
		assertEquals("HalfHeartsToHeal: 2\n", Files.readString(CONFIG.toPath()));
	}

	@Test
	public void commandShowsHelpOrReloadsForAnyPlayer() throws Exception {
		start(null);
		// A click with empty hands prints nothing, so the help is still the first output.
		String help = run("join Alex", "click Alex", "chat Alex /autosoup");
		assertTrue(help.startsWith("[Alex] ") && help.endsWith("Reload the config with /autosoup reload"));
		assertEquals(help, run("chat Alex /autosoup what"));
		// The console is still refused.
		assertEquals("You must be a player to exec this command!", run("/autosoup reload"));
		// With exactly one soup's worth missing, a click heals only with ClickToHeal.
		Files.writeString(CONFIG.toPath(), "TrueOrFalse: {ClickToHeal: false}\n");
		// Alex holds no permission or op and can still reload.
		assertTrue(run("chat Alex /autosoup reload").endsWith("AutoSoup reloaded!"));
		// The file sets no heal amount, so one soup is 6. At health 14 exactly 6 are missing, and
		// with ClickToHeal false nothing is eaten.
		assertEquals("Alex health 14/20 food 20 inventory 0:MUSHROOM_SOUP", run("give Alex 0 MUSHROOM_SOUP", "health Alex 14", "click Alex", "status Alex"));
	}

	@Test
	public void rightClickWithSoupHealsBelowMax() throws Exception {
		start(null);
		assertEquals("Alex health 20/20 food 20 inventory 0:BOWL", run("join Alex", "give Alex 0 MUSHROOM_SOUP", "health Alex 15", "click Alex", "status Alex"));
		assertEquals("Alex health 10/20 food 20 inventory 0:BOWL", run("health Alex 10", "click Alex", "status Alex"));
		// 10 + 6 = 16.
		assertEquals("Alex health 16/20 food 20 inventory 0:BOWL", run("give Alex 0 MUSHROOM_SOUP", "click Alex", "status Alex"));
		assertEquals("Alex health 20/20 food 20 inventory 0:MUSHROOM_SOUP", run("give Alex 0 MUSHROOM_SOUP", "health Alex 20", "click Alex", "status Alex"));
	}

	@Test
	public void damageEatsASoupFromAnywhereWhenMoreThanOneIsMissing() throws Exception {
		start("TrueOrFalse: {HealFromInventory: true}\n");
		// The event sees 14, with 6 missing, which is not more than one soup's worth, so the soup
		// in slot 20 stays: 14 - 1 = 13.
		assertEquals("Alex health 13/20 food 20 inventory 20:MUSHROOM_SOUP", run("join Alex", "give Alex 20 MUSHROOM_SOUP", "health Alex 14", "damage Alex 1", "status Alex"));
		// At 13, 7 are missing, which is more than 6: 13 + 6 - 1 = 18. The soup leaves slot 20 and
		// the bowl goes to slot 0, the first empty slot.
		assertEquals("Alex health 18/20 food 20 inventory 0:BOWL", run("damage Alex 1", "status Alex"));
	}
}
