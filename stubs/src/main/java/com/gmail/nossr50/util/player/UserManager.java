// mcMMO stand-in.
package com.gmail.nossr50.util.player;

import java.util.*;

import com.gmail.nossr50.datatypes.player.PlayerProfile;

import org.bukkit.entity.Player;

public class UserManager {
	static final Map<Player, McMMOPlayer> players = new HashMap<>();

	/**
	 * Makes a fresh profile on first lookup, so this stub never returns null.
	 */
	public static McMMOPlayer getPlayer(Player player) { return players.computeIfAbsent(player, p -> new McMMOPlayer(new PlayerProfile())); }

	public record McMMOPlayer(PlayerProfile getProfile) {
	}
}
