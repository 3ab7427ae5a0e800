/*
 * Reshapes newly generated chunks and replaces paired nether portal creation. For each new chunk
 * it clears every column outside a two block diagonal strip, writing air straight into the chunk
 * sections through reflection. The plugin flags choose whether even-X chunks mirror the diagonal
 * and whether block entities survive. When a nether pair portal would be made for an entity, the
 * event is cancelled, and five ticks later the frame and portal blocks are placed from the
 * captured states and the entity is teleported to the lowest portal block.
 */
package eu.galtevo.zickzack.listeners;

import eu.galtevo.zickzack.ZickZack;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.server.v1_16_R3.ChunkSection;
import net.minecraft.server.v1_16_R3.IBlockData;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.craftbukkit.v1_16_R3.CraftChunk;
import org.bukkit.craftbukkit.v1_16_R3.util.CraftMagicNumbers;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.material.MaterialData;

public class ChuckListener implements Listener {

    /**
     * The air state is looked up once per listener and passed as both state arguments to
     * setBlockSuperFast.
     */
    IBlockData air = fromMaterial(Material.AIR);

    @EventHandler
    public void onPortalCreate(PortalCreateEvent event) {
        Entity entity = event.getEntity();

        // Portals created without an entity return before cancelling, so the server builds them as
        // usual.
        if (entity == null)
            return;

        // Instead of the paired portal, rebuild the blocks manually and teleport the entity to the lowest portal block.
        if (event.getReason().equals(PortalCreateEvent.CreateReason.NETHER_PAIR)) {
            event.setCancelled(true);
            BlockState tpBlock = null;
            // This keeps the portal state with the smallest Y; on ties the first one in the list
            // wins.
            for (BlockState block : event.getBlocks()) {
                if (block.getType().equals(Material.NETHER_PORTAL)) {
                    if (tpBlock != null && block.getY() < tpBlock.getY()) {
                        tpBlock = block;
                    } else if (tpBlock == null) {
                        tpBlock = block;
                    }
                }
            }
            // With no portal block among the states, the event stays cancelled and nothing is
            // rebuilt.
            if (tpBlock == null)
                return;

            List<BlockState> blocks = event.getBlocks();
            // The target is centred on the block horizontally, with the feet at its bottom; a
            // block at 10, 64, -3 gives 10.5, 64, -2.5.
            Location tpLocation = new Location(tpBlock.getWorld(), tpBlock.getBlock().getLocation().getBlockX() + 0.5, tpBlock.getBlock().getLocation().getBlockY(), tpBlock.getBlock().getLocation().getBlockZ() + 0.5);
            ZickZack.getInstance().getServer().getScheduler().runTaskLater(ZickZack.getInstance(), new Runnable() {
                @Override
                public void run() {
                    // The frame and other non-portal blocks are placed in a first pass, and portal
                    // blocks only in a second pass after them.
                    for (BlockState block : blocks) {
                        if (!block.getType().equals(Material.NETHER_PORTAL)) {
                            block.getBlock().setType(block.getType());
                        }
                    }

                    for (BlockState block : blocks) {
                        if (block.getType().equals(Material.NETHER_PORTAL)) {
                            Material type = block.getType();
                            BlockData blockData = block.getBlockData();
                            MaterialData materialData = block.getData();
                            block.getBlock().setType(type);
                            block.setData(materialData);
                            block.getBlock().setBlockData(blockData);
                        }
                    }
                    entity.teleport(tpLocation);
                    entity.teleport(tpLocation);
                }
            }, 5);
        }
    }

    @EventHandler
    public void onChunkLoad(ChunkLoadEvent event) {
        // Only freshly generated chunks are carved; chunks loaded from disk keep their saved
        // blocks.
        if (!event.isNewChunk())
            return;

        Chunk chunk = event.getChunk();
        World.Environment environment = chunk.getWorld().getEnvironment();

        // With actualZickZack off, every chunk uses the same diagonal. With it on, even-X chunks
        // use the mirrored one; -4 % 2 is 0 and counts as even, while -3 % 2 is -1 and counts as
        // odd.
        boolean even = ZickZack.getInstance().actualZickZack && chunk.getX() % 2 == 0;

        // Clear every column except a two block wide diagonal strip through the chunk.
        for (int z = 0; z < 16; z++) {
            // For z = 3 unmirrored, split 3 clears x 0..2, and split 4 clears x 15..5, keeping x 3
            // and 4; mirrored, split 12 keeps x 12 and 13. At z = 15 unmirrored (z = 0 mirrored)
            // the right loop starts at 16, so only x = 15 stays.
            int split = even ? 15 - z : z;
            for (int xLeft = 0; xLeft < split; xLeft++) {
                airPillar(xLeft, z, chunk, environment);
            }
            split++;
            for (int xRight = 15; xRight > split; xRight--) {
                airPillar(xRight, z, chunk, environment);
            }
        }
    }

    private void airPillar(int x, int z, Chunk chunk, World.Environment environment) {

        for (int y = 0; y < 256; y++) {
            Block block = chunk.getBlock(x, y, z);

            // keepTileEntities is tested first, so the getState call inside isTileEntity only runs
            // when that flag is on.
            if ((ZickZack.getInstance().keepTileEntities && isTileEntity(block)) || block.getType().equals(Material.AIR) || block.getType().equals(Material.VOID_AIR) || block.getType().equals(Material.CAVE_AIR) || block.getType().equals(Material.END_PORTAL_FRAME) || block.getType().equals(Material.END_PORTAL) || block.getType().equals(Material.NETHER_PORTAL))
                continue;

            setBlockSuperFast(chunk, block, air, air);

        }

    }

    private boolean isTileEntity(Block block) {
        // A plain block yields a state whose class name ends with CraftBlockState; any other state
        // class counts as a block entity here.
        return !block.getState().getClass().getName().endsWith("CraftBlockState");
    }

    // Writes the block state directly into the chunk section, skipping the regular block update path.
    private void setBlockSuperFast(Chunk bukkitChunk, Block block, IBlockData typeId, IBlockData data) {
        CraftChunk craftChunk = (CraftChunk) bukkitChunk;
        net.minecraft.server.v1_16_R3.Chunk nmsChunk = craftChunk.getHandle();
        try {
            // The sections array is fetched reflectively on every call, which means once for each
            // cleared block.
            Field sectionsField = nmsChunk.getClass().getDeclaredField("sections");
            sectionsField.setAccessible(true);
            ChunkSection[] sections = (ChunkSection[]) sectionsField.get(nmsChunk);
            // Each section is 16 blocks high, so y >> 4 picks it; y = 70 gives section 4.
            ChunkSection section = sections[block.getY() >> 4];

            // A missing section holds only air, so writing air there returns early; any other
            // state creates the section with base Y index × 16, so section 4 gets 64.
            if (section == null) {
                if (typeId.isAir()) {
                    return;
                }
                section = sections[block.getY() >> 4] = new ChunkSection(block.getY() >> 4 << 4);
            }
            // & 0xF keeps the position inside the section; a world x of -3 gives 13.
            section.setType(block.getX() & 0xF, block.getY() & 0xF, block.getZ() & 0xF, typeId);
            section.setType(block.getX() & 0xF, block.getY() & 0xF, block.getZ() & 0xF, data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IBlockData fromMaterial(Material material)
    {
        // The Bukkit material is mapped to its server block, and the block's default state is
        // returned.
        net.minecraft.server.v1_16_R3.Block nmsBlock = CraftMagicNumbers.getBlock(material);
        return nmsBlock.getBlockData();
    }

}
