// Stand-in for the server's chunk section.
package net.minecraft.server.v1_16_R3;

public class ChunkSection {

	private final IBlockData[] blocks = new IBlockData[4096];

	public ChunkSection(int yOffset) { }

	/**
	 * Cells never set give null in this stub, unlike the server, which gives air.
	 */
	public IBlockData getType(int x, int y, int z) { return blocks[y << 8 | z << 4 | x]; }
	public void setType(int x, int y, int z, IBlockData data) { blocks[y << 8 | z << 4 | x] = data; }
}
