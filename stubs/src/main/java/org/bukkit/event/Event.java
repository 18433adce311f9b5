// Stand-in for the Minecraft server's API: something that happened, passed to listeners.
package org.bukkit.event;

public abstract class Event {
}
