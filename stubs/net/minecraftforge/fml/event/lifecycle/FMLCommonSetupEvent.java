// Stand-in for Forge's event.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the mod bus after the mods are built, on client and server alike.
 */
public class FMLCommonSetupEvent extends Event {
}
