// Stand-in for Forge's class.
package net.minecraftforge.network;

/**
 * Network events.
 */
public class NetworkEvent {

    /**
     * What a message's handler is given.
     */
    public static class Context {

        /** Runs the work on the main thread, which in the host is the only one. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** Nothing in the host reads it: its channel has no path for unhandled messages. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
