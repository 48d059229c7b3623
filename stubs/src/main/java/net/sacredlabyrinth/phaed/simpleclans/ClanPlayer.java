// SimpleClans stand-in.
package net.sacredlabyrinth.phaed.simpleclans;

public record ClanPlayer(Clan getClan) {
	public record Clan(String getColorTag) {
	}
}
