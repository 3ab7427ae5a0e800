/*
 * Bukkit plugin entry point that stores itself in a static field and makes sure a config.yml
 * exists in the data folder, copying the bundled one on first run. It reads two boolean flags from
 * that file into public fields and registers the chunk listener, whose handlers read those flags
 * through getInstance.
 */
package eu.galtevo.zickzack;

import eu.galtevo.zickzack.listeners.ChuckListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ZickZack extends JavaPlugin {

    private static ZickZack instance;

    public boolean actualZickZack;
    public boolean keepTileEntities;

    @Override
    public void onEnable() {
        // This is set before the listener is registered, so its handlers can always reach the
        // flags through getInstance.
        instance = this;
        if (!this.getDataFolder().exists()) {
            this.getDataFolder().mkdir();
        }
        final File customConfigFile = new File(this.getDataFolder().getAbsolutePath() + "/config.yml");
        if (!customConfigFile.exists()) {
            // If the resource is absent, no file is written and loadConfiguration returns an empty
            // configuration, so both flags read false.
            InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("config.yml");
            if (inputStream != null) {
                try {
                    Files.copy(inputStream, customConfigFile.toPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        FileConfiguration customConfig = YamlConfiguration.loadConfiguration(customConfigFile);
        this.actualZickZack = customConfig.getBoolean("actualZickZack");
        this.keepTileEntities = customConfig.getBoolean("keepTileEntities");
        Bukkit.getPluginManager().registerEvents(new ChuckListener(), this);
    }

    public static ZickZack getInstance() {
        return instance;
    }
}
