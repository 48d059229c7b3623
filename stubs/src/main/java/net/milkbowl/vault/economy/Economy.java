// Vault stand-in.
package net.milkbowl.vault.economy;

/**
 * Only getBalance is declared, unlike Vault's much larger interface, so a lambda can serve as the
 * provider.
 */
public interface Economy {
	double getBalance(String playerName);
}
