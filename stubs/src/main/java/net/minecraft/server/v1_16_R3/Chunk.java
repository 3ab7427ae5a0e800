// Stand-in for the server's chunk: 16 sections, null until set.
package net.minecraft.server.v1_16_R3;

public class Chunk {

	public final ChunkSection[] sections = new ChunkSection[16];
}
