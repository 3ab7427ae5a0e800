// Stand-in for Bukkit's BlockState.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.material.MaterialData;

public class BlockState {

	private final Block block;
	private Material type;

	public BlockState(Block block, Material type) {
		this.block = block;
		this.type = type;
	}

	public Material getType() { return type; }
	public int getY() { return block.getY(); }
	public World getWorld() { return block.chunk.getWorld(); }
	public Block getBlock() { return block; }
	public BlockData getBlockData() { return type; }
	public MaterialData getData() { return type; }
	/**
	 * The data is the Material itself here, unlike Bukkit's separate MaterialData.
	 */
	public void setData(MaterialData data) { type = (Material) data; }
}
