// Stand-in for the Minecraft server's API: the data of a sign block (its facing has no effect here).
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class Sign extends MaterialData {
    public Sign(Material type) {
        super(type);
    }

    public void setFacingDirection(BlockFace face) {
    }
}
