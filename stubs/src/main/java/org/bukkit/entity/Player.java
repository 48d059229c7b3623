// Spigot API stand-in; it prints what it is sent.
package org.bukkit.entity;

import java.util.*;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	final String name;
	final World world;
	final Location location;
	public int level;
	public final Set<String> permissions = new HashSet<>();
	public String shown;

	public Player(String name, World world, Vector position, Vector direction) {
		this.name = name;
		this.world = world;
		location = new Location(position, direction);
		world.getPlayers().add(this);
	}

	public String getName() { return name; }

	public World getWorld() { return world; }

	public Location getLocation() { return location; }

	public int getLevel() { return level; }

	/**
	 * Only this set counts; Bukkit also weighs operator status and defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public void sendMessage(String message) { System.out.println(name + " " + (shown = message)); }

	public Player spigot() { return this; }

	public void sendMessage(ChatMessageType type, BaseComponent... text) { sendMessage("[" + type + "] " + BaseComponent.toPlainText(text)); }

	public record Location(Vector toVector, Vector getDirection) {
		/**
		 * Never compares worlds; Bukkit throws when they differ.
		 */
		public double distanceSquared(Location o) { return toVector.subtract(o.toVector).lengthSquared(); }
	}
}
