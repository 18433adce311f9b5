// Stand-in for the Minecraft server's API: a runnable that schedules itself on the server's ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import standin.StandInServer;

public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    /** Runs once after delay ticks (0 or 1: the next tick). */
    public BukkitTask runTaskLater(Plugin plugin, long delay) {
        return schedule(delay, 0);
    }

    /** Runs after delay ticks, then every period ticks. */
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return schedule(delay, Math.max(1, period));
    }

    private BukkitTask schedule(long delay, long period) {
        if (task != null) {
            throw new IllegalStateException("Already scheduled as " + task.getTaskId());
        }
        task = ((StandInServer) Bukkit.getServer()).schedule(this, delay, period);
        return task;
    }

    public void cancel() {
        if (task == null) {
            throw new IllegalStateException("Not scheduled yet");
        }
        task.cancel();
    }
}
