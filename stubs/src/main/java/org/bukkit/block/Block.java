// Stand-in for Bukkit's Block, kept in the server's chunk sections.
package org.bukkit.block;

import net.minecraft.server.v1_16_R3.ChunkSection;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;
import org.bukkit.craftbukkit.v1_16_R3.CraftChunk;
import org.bukkit.craftbukkit.v1_16_R3.block.CraftBlockState;

public class Block {

	final CraftChunk chunk;
	private final int x, y, z;

	public Block(CraftChunk chunk, int x, int y, int z) {
		this.chunk = chunk;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		ChunkSection section = chunk.getHandle().sections[y >> 4];
		Object type = section == null ? null : section.getType(x & 15, y & 15, z & 15);
		return type == null ? Material.AIR : (Material) type;
	}

	public void setType(Material type) {
		ChunkSection[] sections = chunk.getHandle().sections;
		if (sections[y >> 4] == null)
			sections[y >> 4] = new ChunkSection(y >> 4 << 4);
		sections[y >> 4].setType(x & 15, y & 15, z & 15, type);
	}

	/**
	 * Only a Material is accepted as data, since this stub's constants are their own block data;
	 * Bukkit takes any BlockData.
	 */
	public void setBlockData(BlockData data) { setType((Material) data); }

	// A chest has a tile entity.
	public BlockState getState() { return getType() == Material.CHEST ? new BlockState(this, Material.CHEST) : new CraftBlockState(this, getType()); }
	public Location getLocation() { return new Location(chunk.getWorld(), x, y, z); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
}
