// Stand-in for the Minecraft server's API: a firework explosion.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
    public enum Type {
        BALL, BALL_LARGE, STAR, BURST, CREEPER
    }

    private final boolean flicker, trail;
    private final Type type;
    private final List<Object> colors;

    private FireworkEffect(boolean flicker, boolean trail, Type type, List<Object> colors) {
        this.flicker = flicker;
        this.trail = trail;
        this.type = type;
        this.colors = colors;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean flicker, trail;
        private Type type = Type.BALL;
        private final List<Object> colors = new ArrayList<>();

        public Builder flicker(boolean b) {
            flicker = b;
            return this;
        }

        public Builder trail(boolean b) {
            trail = b;
            return this;
        }

        public Builder with(Type t) {
            type = t;
            return this;
        }

        /**
         * Adds objects of any type, while Bukkit accepts only Color elements.
         */
        public Builder withColor(Iterable<?> cs) {
            cs.forEach(colors::add);
            return this;
        }

        /**
         * Builds even with no colours, while Bukkit throws when none were added.
         */
        public FireworkEffect build() {
            return new FireworkEffect(flicker, trail, type, List.copyOf(colors));
        }
    }
}
