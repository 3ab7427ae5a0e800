// Stand-in for the server's block data.
package net.minecraft.server.v1_16_R3;

public interface IBlockData {

	boolean isAir();
}
