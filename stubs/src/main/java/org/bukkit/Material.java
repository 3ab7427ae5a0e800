// Stand-in for Bukkit's Material and the server's block data.
package org.bukkit;

import net.minecraft.server.v1_16_R3.IBlockData;
import org.bukkit.block.data.BlockData;
import org.bukkit.material.MaterialData;

/**
 * Each constant doubles as its own block and block data, unlike Bukkit's Material.
 */
public enum Material implements BlockData, MaterialData, net.minecraft.server.v1_16_R3.Block, IBlockData {
	AIR, CAVE_AIR, VOID_AIR, STONE, CHEST, OBSIDIAN, NETHER_PORTAL, END_PORTAL, END_PORTAL_FRAME;

	public IBlockData getBlockData() { return this; }
	public boolean isAir() { return name().endsWith("AIR"); }
}
