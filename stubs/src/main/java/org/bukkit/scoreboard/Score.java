// Stand-in for the Minecraft server's API: one entry's score in an objective.
package org.bukkit.scoreboard;

public class Score {
    private Integer score;

    public int getScore() {
        return score == null ? 0 : score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /** A score shows once it is set. */
    public boolean isScoreSet() {
        return score != null;
    }
}
