/*
 * Plugin that, on each player move, looks for players along the mover's line of sight and shows
 * the mover an action-bar line about them, built from the ActionBar_Format config template. The
 * flow runs onMove to getTargetPlayer to getTarget, and getTarget calls sendActionBarWithConfig
 * for each player that lies in the sight line. Each placeholder is filled from SimpleClans, Vault,
 * mcMMO or PermissionsEx only when that plugin is enabled. The economy field is set once in
 * onEnable, and the pwsreload command rereads the config.
 */
package player;

import com.gmail.nossr50.datatypes.player.PlayerProfile;
import com.gmail.nossr50.datatypes.skills.SkillType;
import com.gmail.nossr50.util.player.UserManager;

import java.text.DecimalFormat;

import net.milkbowl.vault.economy.Economy;
import net.sacredlabyrinth.phaed.simpleclans.ClanPlayer;
import net.sacredlabyrinth.phaed.simpleclans.SimpleClans;
import net.sacredlabyrinth.phaed.simpleclans.managers.ClanManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Shared Vault economy set by setupEconomy; it stays null when no Economy provider is
	 * registered.
	 */
	public static Economy economy;
	
	@Override
    public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		setupEconomy();
		super.onEnable();
		// Writes the bundled config only if none exists yet, so the reload that follows always has
		// a file to read.
		saveDefaultConfig();
		reloadConfig();
        }
	
	
	@EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();

        getTargetPlayer(p);
    }
	
	/**
	 * Candidates are every player in the mover's world, including the mover.
	 */
	public Player getTargetPlayer(Player p) {
	     return getTarget(p, p.getWorld().getPlayers());
	 }
	
	// Shortens a number using k/m/b/t suffixes, e.g. 1500 -> "1.5k"
	private static String format(double d) {
	    String[] suffix = new String[]{"", "k", "m", "b", "t"};
	    String r = new DecimalFormat("##0E0").format(d);
	    // The pattern always gives an exponent that is a multiple of three, so dividing it by 3
	    // picks the suffix: E3 becomes "k" and E12 becomes "t".
	    r = java.util.regex.Pattern.compile("E(\\d|12)$").matcher(r).replaceAll(m -> suffix[Integer.parseInt(m.group(1)) / 3]);
	    // Once the string is over 8 characters, the loop drops the character just before the
	    // suffix each pass, e.g. "1.23456789m" becomes "1.23456m". It also turns a bare trailing
	    // dot such as "1.k" into "1k".
	    int MAX_LENGTH = 8;
	     while (r.length() > MAX_LENGTH || r.matches("[0-9]+\\.[a-z]")) {
	     r = r.substring(0, r.length() - 2) + r.substring(r.length() - 1);   
	    } 
	    return r;
	}
	
	public void sendActionBarWithConfig(Player p, Player target) {
		// Each placeholder value starts empty, so the tags of a disabled plugin are replaced by
		// nothing.
		String money = "";
		String group = "";
		String clan = "";
		String rank = "";
		String mining = "";
		String fishing = "";
		String woodcutting = "";
		String axes = "";
		String acrobatics = "";
		String herbalism = "";
		String excavation = "";
		String alchemy = "";
		String archery = "";
		String smelting = "";
		String repair = "";
		String swords = "";
		if(Bukkit.getPluginManager().isPluginEnabled("SimpleClans")){
			ClanManager sc = SimpleClans.getInstance().getClanManager();
			ClanPlayer clanPlayer = sc.getClanPlayer(target);
			if (clanPlayer != null){
			// A clan member gets the clan's colour tag; a player with no clan gets the No-Clan
			// config text.
			clan = clanPlayer.getClan().getColorTag();	
	       }else clan = getConfig().getString("No-Clan");
		}
		if(Bukkit.getPluginManager().isPluginEnabled("Vault")){
			money = format(economy.getBalance(target.getName()));
		}
		// Vanilla experience level, shortened the same way as money and the skills.
		String xp = format(target.getLevel());
		if(Bukkit.getPluginManager().isPluginEnabled("mcMMO")){
			
			PlayerProfile profile = UserManager.getPlayer(target).getProfile();
			
			
			mining = format(profile.getSkillLevel(SkillType.MINING));
			fishing = format(profile.getSkillLevel(SkillType.FISHING));
			woodcutting = format(profile.getSkillLevel(SkillType.WOODCUTTING));
			axes = format(profile.getSkillLevel(SkillType.AXES));
			acrobatics = format(profile.getSkillLevel(SkillType.ACROBATICS));
			herbalism = format(profile.getSkillLevel(SkillType.HERBALISM));
			excavation = format(profile.getSkillLevel(SkillType.EXCAVATION));
			alchemy = format(profile.getSkillLevel(SkillType.ALCHEMY));
			archery = format(profile.getSkillLevel(SkillType.ARCHERY));
			smelting = format(profile.getSkillLevel(SkillType.SMELTING));
			repair = format(profile.getSkillLevel(SkillType.REPAIR));
			swords= format(profile.getSkillLevel(SkillType.SWORDS));
		}
		if(Bukkit.getPluginManager().isPluginEnabled("PermissionsEx")){
			group = PermissionsEx.getUser(target).getGroups()[0].getName();
		}
		// Every tag is replaced on every call, and "&" becomes "§" last so that config colour
		// codes turn into Minecraft formatting codes.
		String actionbar = (getConfig().getString("ActionBar_Format")
				.replace("{money}", money).replace("{group}", group)
				.replace("{clan}", clan).replace("{exp}", xp)
				.replace("{player}", target.getName())
				.replace("{mining}", mining)
				.replace("{fishing}", fishing)
				.replace("{woodcutting}", woodcutting)
				.replace("{axes}", axes)
				.replace("{acrobatics}", acrobatics)
				.replace("{herbalism}", herbalism)
				.replace("{excavation}", excavation)
				.replace("{alchemy}", alchemy)
				.replace("{archery}", archery)
				.replace("{smelting}", smelting)
				.replace("{repair}", repair)
				.replace("{swords}", swords)
				.replace("&", "§"));
		
		
		// The line is built for every viewer, but it is sent only to those with action.view.
		if(p.hasPermission("action.view")) {
	    	ActionBar.sendActionBarMessage(p, actionbar);
	    }
	}
	
	// Finds the nearest player lying along the entity's line of sight
	public <T extends Player> T getTarget(final Player entity, final Iterable<T> entities) {
	     if (entity == null)
	         return null;
	     T target = null;
	     // The direction is normalised, so the squared cross product is the squared distance of
	     // the other player from the sight line. The check passes only within 1 block of it.
	     final double threshold = 1;
	     for (final T other : entities) {
	         final Vector n = other.getLocation().toVector().subtract(entity.getLocation().toVector());
	         if (entity.getLocation().getDirection().normalize().crossProduct(n).lengthSquared() < threshold
	                   && n.normalize().dot(entity.getLocation().getDirection().normalize()) >= 0) {
	            
	             // Squared distances are compared, which avoids square roots. On a tie the earlier
	             // target is kept.
	             if (target == null|| target.getLocation().distanceSquared(entity.getLocation()) > other.getLocation().distanceSquared(entity.getLocation())){
	            	
	                 target = other;
	             }
	             // Sends for the nearest match found so far. A scan with several matches therefore
	             // sends several messages, and the last one names the overall nearest.
	             sendActionBarWithConfig(entity, target);
	         }
	     }
	    

	
	     return target;
	 }
	
	private boolean setupEconomy()
    {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        return (economy != null);
    }
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args [])
	{
		// Always returns true, so Bukkit never shows usage text. Senders without
		// playerviewstatus.reload get no reply.
		if (cmd.getName().equalsIgnoreCase("pwsreload")) {
			if (sender.hasPermission("playerviewstatus.reload")) {
				reloadConfig();
				sender.sendMessage(ChatColor.GREEN + "Configuration Reloaded!");
			}
			}

			return true;
		}

}
