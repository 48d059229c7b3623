/*
 * Checks, through the example server in Start, the action-bar text Alex gets when he moves. Before
 * each test the config file is deleted and Start.main builds a new server, plugin and pair of
 * players. move fires one PlayerMoveEvent for Alex and returns what he was last sent, without the
 * action-bar prefix; bar first writes and reloads a config with the given format.
 */
package player;

import static example.Start.*;
import static org.junit.Assert.*;

import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;
import org.junit.*;

public class MainTest {
	Path config = Path.of("plugins/PlayerViewStatus/config.yml");

	@Before
	public void start() throws Exception {
		// An earlier test's file would otherwise survive, as saving the default config never
		// replaces an existing one.
		Files.deleteIfExists(config);
		main(null);
	}

	String bar(String format) throws Exception {
		Files.writeString(config, "ActionBar_Format: '" + format + "'\nNo-Clan: none");
		plugin.reloadConfig();
		return move();
	}

	String move() throws Exception {
		// Cleared so a move that sends nothing yields an empty string.
		alex.shown = "";
		Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(alex));
		return alex.shown.replace("[ACTION_BAR] ", "");
	}

	@Test
	public void startWritesTheConfigShowsTheBarAndReloads() throws Exception {
		assertEquals("§aConfiguration Reloaded!", alex.shown);
		assertEquals("Steve Lv 42 $1.23m [Red] Builder 0/0/1.5k/0/0/0/0/0/0/0/0/0", move());
	}

	@Test
	public void barShowsTheNearestPlayerInSightOrNoClan() throws Exception {
		Bukkit.getPluginManager().enabled.remove("PermissionsEx");
		// Near is three blocks straight ahead, nearer than Steve; Beside is off the line and
		// Behind is behind.
		new Player("Near", alex.getWorld(), new Vector(3, 64, 0), null);
		new Player("Beside", alex.getWorld(), new Vector(1, 64, 1.5), null);
		new Player("Behind", alex.getWorld(), new Vector(-1, 64, 0), null);
		assertEquals("Near none", bar("{player} {clan}"));
	}

	@Test
	public void valuesNeedTheirPluginAndAreShortened() throws Exception {
		Main.economy = name -> 1e12;
		String shown = bar("{money} {exp}");
		for (int level : new int[] {12345, 2500000, 2000000000}) {
			steve.level = level;
			shown += "," + move();
		}
		Bukkit.getPluginManager().enabled.clear();
		assertEquals("1t 42,1t 12.3k,1t 2.5m,1t 2b, 2b", shown + "," + move());
	}

	@Test
	public void permissionsGateTheReloadAndTheBar() throws Exception {
		Files.writeString(config, "ActionBar_Format: new");
		Command reload = new Command("pwsreload");
		alex.permissions.remove("playerviewstatus.reload");
		alex.shown = "";
		plugin.onCommand(alex, reload, "pwsreload", null);
		assertEquals("", alex.shown);
		assertTrue(move().startsWith("Steve Lv 42 "));
		plugin.onCommand(p -> true, reload, "pwsreload", null);
		assertEquals("new", move());
		alex.permissions.clear();
		assertEquals("", move());
	}
}
