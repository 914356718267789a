// Stand-in for ElegantNetworking's ElegantPacket (stubs/): marks a packet class.
package hohserg.elegant.networking.api;

public @interface ElegantPacket {
}
