// Stand-in for the server's block.
package net.minecraft.server.v1_16_R3;

public interface Block {

	IBlockData getBlockData();
}
