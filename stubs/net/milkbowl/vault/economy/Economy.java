// Stand-in for Vault's Economy API, which no registry here serves.
package net.milkbowl.vault.economy;

public interface Economy {

	EconomyResponse depositPlayer(String playerName, double amount);
}
