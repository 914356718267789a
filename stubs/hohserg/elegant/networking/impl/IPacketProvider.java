// Stand-in for ElegantNetworking's IPacketProvider (stubs/): the mod and class of a packet.
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.IByteBufSerializable;

public interface IPacketProvider {
    String modid();

    Class<? extends IByteBufSerializable> getPacketClass();
}
