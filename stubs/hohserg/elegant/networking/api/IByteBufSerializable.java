// Stand-in for ElegantNetworking's IByteBufSerializable (stubs/): what a serializer writes to a ByteBuf.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
