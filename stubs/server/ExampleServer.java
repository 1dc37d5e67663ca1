// Stand-in for a Minecraft server with Vault and an economy. Arguments killer:victim: killer+ is a
// donator, an empty killer is none, an upper-case victim a mob. -Dvault=false: no Vault, no economy.
package server;

import static org.mockito.Mockito.*;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPluginLoader;

public class ExampleServer {

	public static void main(String[] args) throws Exception {
		Server server = mock(Server.class, RETURNS_MOCKS);
		SimplePluginManager manager = spy(new SimplePluginManager(server, null));
		ServicesManager services = new SimpleServicesManager();
		when(server.getLogger()).thenReturn(Logger.getGlobal());
		when(server.getPluginManager()).thenReturn(manager);
		when(server.getServicesManager()).thenReturn(services);
		Bukkit.setServer(server);
		Map<String, Double> totals = new TreeMap<>();
		if (!"false".equals(System.getProperty("vault"))) {
			Plugin vault = mock(Plugin.class);
			doReturn(vault).when(manager).getPlugin("Vault");
			// This economy returns null from a deposit, whereas an economy served through Vault
			// returns an EconomyResponse describing the result.
			services.register(Economy.class, (name, amount) -> {
				totals.merge(name, amount, Double::sum);
				return null;
			}, vault, ServicePriority.Normal);
		}
		manager.registerInterface(JavaPluginLoader.class);
		for (Plugin plugin : manager.loadPlugins(new File("plugins"))) {
			manager.enablePlugin(plugin);
		}
		for (String arg : args) {
			String[] names = arg.split(":");
			LivingEntity victim = mock(LivingEntity.class);
			if (Character.isUpperCase(names[1].charAt(0))) {
				when(victim.getType()).thenReturn(EntityType.valueOf(names[1]));
			} else {
				victim = player(names[1]);
			}
			Player killer = names[0].isEmpty() ? null : player(names[0]);
			when(victim.getKiller()).thenReturn(killer);
			manager.callEvent(new EntityDeathEvent(victim, new ArrayList<>()));
		}
		System.out.println(totals);
	}

	private static Player player(String arg) {
		String name = arg.replace("+", "");
		Player player = mock(Player.class);
		when(player.getName()).thenReturn(name);
		when(player.getType()).thenReturn(EntityType.PLAYER);
		when(player.hasPermission("moneyforkills.donator")).thenReturn(arg.endsWith("+"));
		doAnswer(call -> {
			System.out.println(name + " < " + call.getArgument(0));
			return null;
		}).when(player).sendMessage(anyString());
		return player;
	}
}
