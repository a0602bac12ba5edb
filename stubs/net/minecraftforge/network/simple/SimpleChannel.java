// Stand-in for Forge's class, with only the members the mod calls.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A channel of messages from the server to the clients. The host's one client is the Minecraft
 * instance: a message whose target reaches its player is encoded, decoded and handled there.
 */
public class SimpleChannel {

    private final Map<Class<?>, Registration<?>> messages = new HashMap<>();
    private final BooleanSupplier clientAccepts;

    public SimpleChannel(BooleanSupplier clientAccepts) {
        this.clientAccepts = clientAccepts;
    }

    private record Registration<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {

        void receive(FriendlyByteBuf buf) {
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buf), () -> context);
        }
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Registration<>(id, encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Registration<M> registration = (Registration<M>) messages.get(message.getClass());
        if (registration == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeInt(registration.id());
        registration.encoder().accept(message, buf);

        Minecraft client = Minecraft.m_91087_();
        if (client == null || client.f_91074_ == null || !target.reaches().test(client.f_91074_)
                || !clientAccepts.getAsBoolean()) {
            return;
        }
        // The client picks the decoder by the id that leads the message.
        int id = buf.readInt();
        messages.values().stream().filter(r -> r.id() == id).forEach(r -> r.receive(buf));
    }
}
