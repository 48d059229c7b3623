// The example: does the server's part.
package example;

import com.gmail.nossr50.datatypes.skills.SkillType;
import com.gmail.nossr50.util.player.UserManager;

import java.nio.file.Path;
import java.util.*;

import net.milkbowl.vault.economy.Economy;
import net.sacredlabyrinth.phaed.simpleclans.ClanPlayer;
import net.sacredlabyrinth.phaed.simpleclans.managers.ClanManager;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Loads the plugin class named in plugin.yml and sets up two players with Vault, SimpleClans,
 * mcMMO and PermissionsEx data. It then enables the plugin, fires one move event for Alex and runs
 * pwsreload as Alex.
 */
public class Start {
	public static JavaPlugin plugin;
	public static Player alex, steve;

	public static void main(String[] args) throws Exception {
		Map<String, String> yml = new Yaml().load(Start.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = Path.of("plugins", yml.get("name"));
		Bukkit.server = new Bukkit();
		alex = new Player("Alex", new World(new ArrayList<>()), new Vector(0, 64, 0), new Vector(1, 0, 0));
		steve = new Player("Steve", alex.getWorld(), new Vector(6, 64, 0), new Vector(-1, 0, 0));
		alex.permissions.addAll(List.of("action.view", "playerviewstatus.reload"));
		steve.level = 42;
		Bukkit.server.getServicesManager().register(Economy.class, name -> 1234567);
		ClanManager.players.put(steve, new ClanPlayer(new ClanPlayer.Clan("&c[Red]")));
		UserManager.getPlayer(steve).getProfile().levels[SkillType.WOODCUTTING.ordinal()] = 1500;
		PermissionsEx.users.put(steve, new PermissionsEx.PermissionUser(new PermissionsEx.PermissionGroup("Builder")));
		Bukkit.getPluginManager().enabled.addAll(List.of("Vault", "SimpleClans", "mcMMO", "PermissionsEx"));
		plugin.onEnable();
		Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(alex));
		plugin.onCommand(alex, new Command("pwsreload"), "pwsreload", null);
	}
}
