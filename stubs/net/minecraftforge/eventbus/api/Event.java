// Stand-in for Forge's class.
package net.minecraftforge.eventbus.api;

/**
 * Something posted on an event bus.
 */
public class Event {
}
