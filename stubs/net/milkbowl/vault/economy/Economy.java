// Stand-in for Vault's Economy API, which no registry here serves; a server's Vault provides the real one.
package net.milkbowl.vault.economy;

public interface Economy {

	EconomyResponse depositPlayer(String playerName, double amount);
}
