package me.alvarez.soup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.After;

/**
 * Starts this part's plug-in in the stand-in host as its start command does, and plays console lines.
 */
public abstract class HostTest
{
	protected static final File CONFIG = new File("plugins/AutoSoup/config.yml");
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	protected Server server;

	// Starts with this config.yml in place, or none; returns what enabling printed.
	protected String start(String config) throws Exception
	{
		// Removes a file left by an earlier test, so null really means no config.
		CONFIG.delete();
		if (config != null)
		{
			CONFIG.getParentFile().mkdirs();
			Files.writeString(CONFIG.toPath(), config);
		}
		// Capture begins before the host is built, so what enabling prints is caught.
		System.setOut(new PrintStream(printed, true));
		server = new Server(new File("target/classes"));
		return run();
	}

	// Plays the lines and returns what was printed since the last call.
	protected String run(String... lines)
	{
		for (String line : lines)
		{
			server.console(line);
		}
		// Trimmed, so the last newline does not end the result.
		String out = printed.toString().trim();
		printed.reset();
		return out;
	}

	@After
	public void restoreOutput()
	{
		System.setOut(stdout);
	}
}
