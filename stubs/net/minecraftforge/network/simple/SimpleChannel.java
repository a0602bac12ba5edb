// Stand-in for Forge's class.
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

    private record Registration<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    /** The id orders the messages on the wire; with one client in the same program it is not sent. */
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Registration<>(encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Registration<M> registration = (Registration<M>) messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registration.encoder().accept(message, buf);
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ != null && target.reaches().test(client.f_91074_) && clientAccepts.getAsBoolean()) {
            NetworkEvent.Context context = new NetworkEvent.Context();
            registration.handler().accept(registration.decoder().apply(buf), () -> context);
        }
    }
}
