// Stand-in for the Minecraft server's API: an RGB colour.
package org.bukkit;

public final class Color {
    public static final Color BLACK = fromRGB(0, 0, 0);
    public static final Color RED = fromRGB(255, 0, 0);
    public static final Color ORANGE = fromRGB(255, 165, 0);
    public static final Color PURPLE = fromRGB(128, 0, 128);
    public static final Color WHITE = fromRGB(255, 255, 255);
    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    /**
     * There is no range check, while Bukkit throws for a part outside 0 to 255.
     */
    public static Color fromRGB(int r, int g, int b) {
        return new Color(r << 16 | g << 8 | b);
    }

    public int asRGB() {
        return rgb;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color c && c.rgb == rgb;
    }

    @Override
    public int hashCode() {
        return rgb;
    }
}
