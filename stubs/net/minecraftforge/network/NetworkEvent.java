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

        private boolean packetHandled;

        /** Runs the work on the main thread, which in the host is the only one. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
