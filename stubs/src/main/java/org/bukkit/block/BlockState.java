// Stand-in for the Minecraft server's API: a snapshot of a block.
package org.bukkit.block;

import org.bukkit.material.MaterialData;

public class BlockState {
    final Block block;

    BlockState(Block block) {
        this.block = block;
    }

    public void setData(MaterialData data) {
    }

    public boolean update() {
        return true;
    }
}
