// Stand-in for the Minecraft server's API: a sign block's state; update() stores its lines into the block.
package org.bukkit.block;

public class Sign extends BlockState {
    private final String[] lines;

    Sign(Block block) {
        super(block);
        lines = block.lines.clone();
    }

    public String getLine(int i) {
        return lines[i];
    }

    public void setLine(int i, String text) {
        lines[i] = text;
    }

    public String[] getLines() {
        return lines.clone();
    }

    @Override
    public boolean update() {
        if (!Block.isSign(block.getType())) {
            return false;
        }
        block.lines = lines.clone();
        return true;
    }
}
