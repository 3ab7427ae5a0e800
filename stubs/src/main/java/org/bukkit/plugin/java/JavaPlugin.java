// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;

public abstract class JavaPlugin {

	/**
	 * Public and set by the stub's main, unlike Bukkit's.
	 */
	public File dataFolder;

	public File getDataFolder() { return dataFolder; }
	public Bukkit getServer() { return Bukkit.getPluginManager(); }

	public abstract void onEnable();
}
