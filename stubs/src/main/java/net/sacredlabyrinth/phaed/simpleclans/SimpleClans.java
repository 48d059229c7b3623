// SimpleClans stand-in.
package net.sacredlabyrinth.phaed.simpleclans;

import net.sacredlabyrinth.phaed.simpleclans.managers.ClanManager;

public class SimpleClans {
	/**
	 * A new object each call; SimpleClans returns its single running instance.
	 */
	public static SimpleClans getInstance() { return new SimpleClans(); }

	public ClanManager getClanManager() { return new ClanManager(); }
}
