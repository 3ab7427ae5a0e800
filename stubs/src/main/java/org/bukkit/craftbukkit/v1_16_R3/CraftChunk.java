// Stand-in for CraftBukkit's chunk, all in one world.
package org.bukkit.craftbukkit.v1_16_R3;

import net.minecraft.server.v1_16_R3.Chunk;
import org.bukkit.World;
import org.bukkit.block.Block;

public class CraftChunk implements org.bukkit.Chunk {

	private final int x, z;
	private final Chunk handle = new Chunk();

	public CraftChunk(int x, int z) {
		this.x = x;
		this.z = z;
	}

	/**
	 * Gives a fresh world that is always NORMAL, unlike CraftBukkit's chunk world.
	 */
	public World getWorld() { return () -> World.Environment.NORMAL; }
	public int getX() { return x; }
	public Block getBlock(int x, int y, int z) { return new Block(this, (this.x << 4) + x, y, (this.z << 4) + z); }
	public Chunk getHandle() { return handle; }
}
