// Stand-in for the Minecraft server: Bukkit, plug-in manager, scheduler and start.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_16_R3.CraftChunk;
import org.bukkit.craftbukkit.v1_16_R3.block.CraftBlockState;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	private static Bukkit server;
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();

	/**
	 * Returns the stub server itself, unlike Bukkit, which gives a separate PluginManager.
	 */
	public static Bukkit getPluginManager() { return server; }
	public Bukkit getScheduler() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	// The task runs at the next tick.
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { tasks.add(task); }

	private static <T> T callEvent(T event) throws Exception {
		for (Listener listener : server.listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Runs every matching handler with no priority order or cancelled check, unlike
				// Bukkit.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
			}
		}
		return event;
	}

	private static void print(Material type, boolean rowEnds) { System.out.print(type.name().charAt(0) + (rowEnds ? "\n" : "")); }

	// Arguments: the plugins folder, then X Z of each new chunk.
	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		new File(args[0]).mkdirs();
		plugin.dataFolder = new File(args[0], description.get("name"));
		plugin.onEnable();
		for (int i = 1; i < args.length; i += 2) {
			CraftChunk chunk = new CraftChunk(Integer.parseInt(args[i]), Integer.parseInt(args[i + 1]));
			for (int column = 0; column < 256; column++) {
				chunk.getBlock(column & 15, 60, column >> 4).setType(column == 240 ? Material.CHEST : Material.STONE);
			}
			callEvent(new ChunkLoadEvent(chunk, true));
			for (int column = 0; column < 256; column++) {
				print(chunk.getBlock(column & 15, 60, column >> 4).getType(), column % 16 == 15);
			}
		}
		// A paired portal, top row first.
		CraftChunk chunk = new CraftChunk(0, 0);
		List<BlockState> portal = new ArrayList<>();
		for (int i = 0; i < 20; i++) {
			int x = i % 4, y = 68 - i / 4;
			portal.add(new CraftBlockState(chunk.getBlock(x, y, 0), x % 3 == 0 || y % 4 == 0 ? Material.OBSIDIAN : Material.NETHER_PORTAL));
		}
		System.out.println("cancelled: " + callEvent(new PortalCreateEvent(portal, location -> System.out.println("teleported to " + location), PortalCreateEvent.CreateReason.NETHER_PAIR)).isCancelled());
		// Queued tasks all run once here, after the portal event, whatever their delay, unlike
		// Bukkit's scheduler.
		server.tasks.forEach(Runnable::run);
		for (int i = 0; i < 20; i++) {
			print(portal.get(i).getBlock().getType(), i % 4 == 3);
		}
	}
}
