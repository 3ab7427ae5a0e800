// Stand-in for Bukkit's PortalCreateEvent.
package org.bukkit.event.world;

import java.util.List;

import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;

public class PortalCreateEvent {

	private final List<BlockState> blocks;
	private final Entity entity;
	private final CreateReason reason;
	private boolean cancelled;

	public PortalCreateEvent(List<BlockState> blocks, Entity entity, CreateReason reason) {
		this.blocks = blocks;
		this.entity = entity;
		this.reason = reason;
	}

	public Entity getEntity() { return entity; }
	public CreateReason getReason() { return reason; }
	public List<BlockState> getBlocks() { return blocks; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }

	/**
	 * Only one reason exists here; Bukkit also has FIRE and END_PLATFORM.
	 */
	public enum CreateReason { NETHER_PAIR }
}
