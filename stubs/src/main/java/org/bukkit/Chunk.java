// Stand-in for Bukkit's Chunk.
package org.bukkit;

import org.bukkit.block.Block;

public interface Chunk {

	World getWorld();

	int getX();

	Block getBlock(int x, int y, int z);
}
