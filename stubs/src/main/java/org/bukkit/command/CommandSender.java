// Bukkit API stand-in.
package org.bukkit.command;

public interface CommandSender {
	boolean hasPermission(String permission);

	/**
	 * Prints to standard output; Bukkit declares this without a body.
	 */
	default void sendMessage(String message) { System.out.println(message); }
}
