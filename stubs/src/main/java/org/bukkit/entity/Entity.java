// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {

	void teleport(Location location);
}
