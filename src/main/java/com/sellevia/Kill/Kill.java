/*
 * Pays a player from a Vault economy each time they kill another player. On enable it writes the
 * default config, registers itself as an event listener, then fills the static econ field with the
 * economy provider, disabling itself if none is found. Each kill handled reads the config for a
 * list of names that never earn money and for member and donator amounts, chosen by the
 * moneyforkills.donator permission.
 */
package com.sellevia.Kill;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Kill extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		getLogger().info("Plugin Enabled!");
		saveDefaultConfig();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		loadVault();
	}

	/**
	 * Set only by setupEconomy and stays null when Vault or a provider is missing.
	 */
	public static Economy econ = null;

	/**
	 * Returns true only when the Vault plugin is loaded and its registered Economy service yields
	 * a non-null provider.
	 */
	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer()
				.getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}

	private void loadVault() {
		if (!setupEconomy()) {
			System.out.println("No economy found");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
	}

	@EventHandler
	public void playerDeathEvent(EntityDeathEvent event) {
		if (!event.getEntity().getType().equals(EntityType.PLAYER)) {
			return;
		}
		Player killed = (Player) event.getEntity();
		Player killer = event.getEntity().getKiller();
		// Deaths not caused by a player have no killer
		if (killer == null) {
			return;
		}

		// Exact, case-sensitive name match; listed killers get neither a message nor money.
		if (getConfig().getStringList("NoMoneyEverGivenList").contains(
				killer.getName())) {
			return;
		}
		if (killed.getType().equals(EntityType.PLAYER)
				&& killer.getType().equals(EntityType.PLAYER)) {
			// Killers without the permission get MemberMoney plus a message naming the
			// DonatorMoney amount; killers with it get DonatorMoney.
			if (!killer.hasPermission("moneyforkills.donator")) {
				killer.sendMessage(ChatColor.GREEN + "You killed player "
						+ ChatColor.RED + killed.getName() + ChatColor.GREEN
						+ " and was given $" + ChatColor.GREEN
						+ getConfig().getDouble("MemberMoney")
						+ ChatColor.RED + ". You can get $"
								+ ChatColor.RED + getConfig().getDouble("DonatorMoney") + ChatColor.GREEN + " for Donator rank!");
				econ.depositPlayer(killer.getName(),
						getConfig().getDouble("MemberMoney"));
			} else if (killer.hasPermission("moneyforkills.donator")) {
				killer.sendMessage(ChatColor.GREEN + "You killed player "
								+ ChatColor.RED + killed.getName() + ChatColor.GREEN
								+ " and was given $" + ChatColor.GREEN
								+ getConfig().getDouble("DonatorMoney")
								+ ChatColor.BLUE + " for Donator rank!");
				econ.depositPlayer(killer.getName(),
						getConfig().getDouble("DonatorMoney"));
			}
		}
	}
}
