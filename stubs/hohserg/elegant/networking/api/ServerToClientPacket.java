// Stand-in for ElegantNetworking's ServerToClientPacket (stubs/): a packet from the server to a player's client. Here the
// one client is Minecraft.func_71410_x(): the packet goes there through its serializer and a ByteBuf.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.ISerializer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public interface ServerToClientPacket extends IByteBufSerializable {
    void onReceive(Minecraft mc);

    /**
     * The player is ignored; this stub delivers at once, not over the network.
     */
    default void sendToPlayer(EntityPlayerMP player) {
        ISerializer<ServerToClientPacket> serializer = ISerializer.forPacket(getClass());
        ByteBuf buf = Unpooled.buffer();
        serializer.serialize(this, buf);
        serializer.unserialize(buf).onReceive(Minecraft.func_71410_x());
    }
}
