/*
 * Runs the plugin through the stub server: start captures System.out while Bukkit.main enables the
 * plugin and loads any listed chunks, then returns the printout. Each chunk prints as a 16-by-16
 * top view of layer 60, which view rebuilds for comparison. The portal test checks only the end of
 * the printout.
 */
package eu.galtevo.zickzack;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ZickZackTest {

	private final File config = new File("target/plugins/ZickZack/config.yml");

	// Starts the stand-in server as a user does.
	private String start(String chunks) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		Bukkit.main(("target/plugins " + chunks).split(" "));
		System.setOut(out);
		return printed.toString();
	}

	// The expected top view of a chunk.
	private String view(boolean mirrored, boolean chest) {
		String view = "";
		for (int column = 0; column < 256; column++) {
			// Column is z*16+x, and strip is x-z, or x-(15-z) when mirrored, so S marks a two-wide
			// diagonal; for example, column 17 gives strip 0, and mirrored column 15 gives 15-15 =
			// 0.
			int strip = column % 16 - (mirrored ? 15 - column / 16 : column / 16);
			view += (column == 240 && chest ? "C" : strip == 0 || strip == 1 ? "S" : "A") + (column % 16 == 15 ? "\n" : "");
		}
		return view;
	}

	@Test
	public void enableWritesTheDefaultConfig() throws Exception {
		config.delete();
		config.getParentFile().delete();
		start("");
		assertTrue(new String(Files.readAllBytes(config.toPath())).equals("actualZickZack: true\nkeepTileEntities: false\n"));
	}

	@Test
	public void newChunksAreClearedButForTheStripAsTheSettingsSay() throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "actualZickZack: true\nkeepTileEntities: true".getBytes());
		// Chunk X 1 is expected plain and chunk X 2 mirrored, both keeping the chest.
		assertTrue(start("1 0 2 0").startsWith(view(false, true) + view(true, true)));
		Files.write(config.toPath(), "actualZickZack: false\nkeepTileEntities: false".getBytes());
		// With actualZickZack false, chunk X 2 stays unmirrored and the chest is cleared.
		assertTrue(start("2 0").startsWith(view(false, false)));
	}

	@Test
	public void pairedPortalIsRebuiltAndTheEntityTeleportedToItsLowestPortalBlock() throws Exception {
		// 1.5 65.0 0.5 is the centre of the lowest portal block, at x 1, y 65.
		assertTrue(start("").endsWith("cancelled: true\nteleported to 1.5 65.0 0.5\nteleported to 1.5 65.0 0.5\nOOOO\nONNO\nONNO\nONNO\nOOOO\n"));
	}
}
