// SimpleClans stand-in.
package net.sacredlabyrinth.phaed.simpleclans.managers;

import java.util.*;

import net.sacredlabyrinth.phaed.simpleclans.ClanPlayer;

import org.bukkit.entity.Player;

public class ClanManager {
	/**
	 * Static, so every instance sees the same players.
	 */
	public static final Map<Player, ClanPlayer> players = new HashMap<>();

	public ClanPlayer getClanPlayer(Player player) { return players.get(player); }
}
