// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	public static FileConfiguration loadConfiguration(File file) {
		try (FileInputStream in = new FileInputStream(file)) {
			Map<?, ?> values = new Yaml().load(in);
			return path -> Boolean.TRUE.equals(values.get(path));
		} catch (IOException e) {
			return path -> false;
		}
	}
}
