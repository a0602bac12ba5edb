// Stand-in for Forge's class: the base of every event.
package net.minecraftforge.eventbus.api;

/**
 * Something posted on an event bus.
 */
public class Event {
}
