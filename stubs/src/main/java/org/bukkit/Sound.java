// Stand-in for the Minecraft server's API: sounds (playing one shows nothing).
package org.bukkit;

public enum Sound {
    PORTAL_TRAVEL, LEVEL_UP, VILLAGER_DEATH, VILLAGER_YES, AMBIENCE_THUNDER, NOTE_PLING, CLICK, ORB_PICKUP
}
