// Stand-in for Forge's class.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Holds the bus of game events.
 */
public class MinecraftForge {

    /** Not final here, so that each start of the host begins with a bus of its own. */
    public static IEventBus EVENT_BUS = new EventBus();
}
