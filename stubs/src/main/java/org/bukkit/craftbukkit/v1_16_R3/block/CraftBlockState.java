// Stand-in for CraftBukkit's CraftBlockState.
package org.bukkit.craftbukkit.v1_16_R3.block;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

/**
 * Adds nothing to BlockState, unlike CraftBukkit's class.
 */
public class CraftBlockState extends BlockState {

	public CraftBlockState(Block block, Material type) { super(block, type); }
}
