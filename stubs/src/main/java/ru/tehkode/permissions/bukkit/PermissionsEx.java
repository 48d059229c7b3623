// PermissionsEx stand-in.
package ru.tehkode.permissions.bukkit;

import java.util.*;

import org.bukkit.entity.Player;

public class PermissionsEx {
	public static final Map<Player, PermissionUser> users = new HashMap<>();

	/**
	 * Null if unknown; PermissionsEx makes one.
	 */
	public static PermissionUser getUser(Player player) { return users.get(player); }

	public record PermissionUser(PermissionGroup... getGroups) {
	}

	public record PermissionGroup(String getName) {
	}
}
