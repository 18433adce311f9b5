// Stand-in for the Minecraft server's API: an objective: a titled list of scores.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    private final Scoreboard board;
    private final String name;
    final Map<String, Score> scores = new LinkedHashMap<>();
    DisplaySlot slot;
    private String displayName;

    Objective(Scoreboard board, String name) {
        this.board = board;
        this.name = name;
        displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** Moves this objective to the slot, taking it from any other objective of the board. */
    public void setDisplaySlot(DisplaySlot slot) {
        board.objectives.values().forEach(o -> {
            if (o.slot == slot) {
                o.slot = null;
            }
        });
        this.slot = slot;
    }

    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, e -> new Score());
    }

    public void unregister() {
        board.objectives.remove(name);
    }

    /** Stand-in only: the set scores by entry, in the order first asked for. */
    public Map<String, Score> getScores() {
        return new LinkedHashMap<>(scores);
    }
}
