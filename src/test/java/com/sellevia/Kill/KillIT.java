/*
 * Installs the plugin jar and a config file into the plugins folder, runs the example server with
 * a fixed list of deaths, and checks the chat messages and deposit totals that the server prints
 * to standard output.
 */
package com.sellevia.Kill;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.bukkit.ChatColor.*;
import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;

import org.junit.Test;

import server.ExampleServer;

public class KillIT {

	@Test
	public void paysPlayerKillers() throws Exception {
		Files.createDirectories(Path.of("plugins/Kill"));
		Files.copy(Path.of("Kill-1.0.jar"), Path.of("plugins/Kill-1.0.jar"), REPLACE_EXISTING);
		Files.writeString(Path.of("plugins/Kill/config.yml"), "MemberMoney: 5.0\nNoMoneyEverGivenList: [dave]");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Standard output is redirected before the server starts, so the players' messages and the
		// final totals map both end up in out.
		System.setOut(new PrintStream(out));
		ExampleServer.main(new String[] {"alice:bob", "carol+:bob", "dave:bob", ":bob", "alice:ZOMBIE"});
		String killed = GREEN + "You killed player " + RED + "bob" + GREEN + " and was given $" + GREEN;
		// alice has no donator permission, so she gets 5.0 and a hint about 20.0, while carol+
		// gets 20.0. The expected output shows that dave (listed in the config), the death without
		// a killer and the zombie produce no message and no deposit.
		assertEquals("alice < " + killed + "5.0" + RED + ". You can get $" + RED + "20.0" + GREEN
				+ " for Donator rank!\ncarol < " + killed + "20.0" + BLUE + " for Donator rank!\n"
				+ "{alice=5.0, carol=20.0}\n", out.toString());
	}
}
