// Stand-in for CraftBukkit's CraftMagicNumbers.
package org.bukkit.craftbukkit.v1_16_R3.util;

import net.minecraft.server.v1_16_R3.Block;
import org.bukkit.Material;

public class CraftMagicNumbers {

	/**
	 * Returns the material itself, unlike CraftBukkit.
	 */
	public static Block getBlock(Material material) { return material; }
}
