// Stand-in for the Minecraft server's API: data of a block type (it has no effect here).
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
    public MaterialData(Material type) {
    }
}
