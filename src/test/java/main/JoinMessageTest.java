/*
 * Runs the stub server on scripted console lines, such as "join name permissions..." or "sender
 * /command args", and compares what the plugin prints after enabling. The EDIT marker rewrites
 * config.yml at that point of the input, and the file persists across the runs within one test.
 */
package main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.Server;
import org.junit.*;

public class JoinMessageTest {
	/**
	 * Relative to the working directory, as is the stub server's plugins folder.
	 */
	static final Path CONFIG = Path.of("plugins/PrivateJoinMessage/config.yml");
	static final String EDIT = "show_standard_message: true\nprefix: '&b'\n", STOP = "[JoinMessage] is disable\n";

	// Runs the server on console lines (at EDIT, edits the config); returns its output after enabling.
	static String run(String... lines) throws Exception {
		// Compared by reference: EDIT becomes a stream that writes the config when read, then
		// reports end of input so reading moves on.
		System.setIn(new SequenceInputStream(Collections.enumeration(Arrays.stream(lines).map(line -> line != EDIT
				? new ByteArrayInputStream((line + "\n").getBytes()) : new InputStream() {
					public int read() throws IOException { Files.writeString(CONFIG, EDIT); return -1; }
				}).toList())));
		var console = System.out;
		var out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try { Server.main(null); } finally { System.setOut(console); }
		// Needs "is enable\n" in the output, or indexing [1] throws.
		return out.toString("UTF-8").split("is enable\n")[1];
	}

	/**
	 * Makes each test's first run a first start.
	 */
	@Before public void removeConfig() { CONFIG.toFile().delete(); }

	@Test public void firstStartWritesBundledConfig() throws Exception {
		run();
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(CONFIG));
	}

	@Test public void joinGreetsOnlyPlayersWithShowPermission() throws Exception {
		assertEquals("[Steve] §6[Join] §aWelcome!\n" + STOP, run("join Alex\njoin Steve joinmessage.show", EDIT));
		// Starts from the first run's edited file, since removeConfig runs once per test.
		assertEquals("§eSteve joined the game\n" + STOP, run("join Steve joinmessage.show"));
	}

	@Test public void reloadNeedsAdminAndAppliesEdits() throws Exception {
		// Alex's first join prints nothing, so the edit applies only after the admin's reload.
		assertEquals("[Steve] §6[Join] §cNo permission.\n[Admin] §b§6config reloaded\n§eAlex joined the game\n" + STOP,
				run("join Steve\njoin Admin joinmessage.admin", EDIT, "Steve /joinmessage reload\njoin Alex\nAdmin /joinmessage reload\njoin Alex"));
	}

	// The admin's join line shows that the edit survived.
	@Test public void resetNeedsAdminAndConsoleOrBareCommandDoNothing() throws Exception {
		// A line starting with "/" makes the console the sender.
		assertEquals("[Steve] §6[Join] §cNo permission.\n" + STOP,
				run(EDIT, "/joinmessage reset\njoin Steve\nSteve /joinmessage\nSteve /joinmessage help\nSteve /joinmessage reset"));
		assertEquals("§eAdmin joined the game\n[Admin] §6[Join] §6config change to default\n" + STOP,
				run("join Admin joinmessage.admin\nAdmin /joinmessage reset"));
	}
}
