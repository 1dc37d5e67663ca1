// Stand-in for Vault's EconomyResponse, the type depositPlayer returns.
package net.milkbowl.vault.economy;

public class EconomyResponse {
}
