// Stand-in for the Minecraft server's API: the meta of a firework: power and effects.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
    private int power;
    private List<FireworkEffect> effects = new ArrayList<>();

    /**
     * No bounds check here; the server throws IllegalArgumentException for a negative or too large
     * power.
     */
    public void setPower(int power) {
        this.power = power;
    }

    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }

    @Override
    public FireworkMeta clone() {
        FireworkMeta m = (FireworkMeta) super.clone();
        m.effects = new ArrayList<>(effects);
        return m;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && power == ((FireworkMeta) o).power && effects.equals(((FireworkMeta) o).effects);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + power;
    }
}
