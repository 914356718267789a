/*
 * Writes a PacketPlaySound to a Netty buffer as its name alone, and rebuilds it by reading that
 * one string back into the constructor. serialize and unserialize are the entry points, and each
 * Generic method forwards to its Concretic twin.
 */
package ru.quateria.airdrop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketPlaySound.class)
public
class PacketPlaySoundSerializer implements ISerializer<PacketPlaySound> {
    @Override
    public
    void serialize(PacketPlaySound packet, ByteBuf buf) {
        serialize_PacketPlaySound_Generic(packet, buf);
    }
    
    @Override
    public
    PacketPlaySound unserialize(ByteBuf buf) {
        return unserialize_PacketPlaySound_Generic(buf);
    }
    
    ru.quateria.airdrop.packet.PacketPlaySound unserialize_PacketPlaySound_Concretic(io.netty.buffer.ByteBuf buf) {
        // Reads exactly what serialize_PacketPlaySound_Concretic writes, one string, so the two
        // must change together.
        ru.quateria.airdrop.packet.PacketPlaySound r = new ru.quateria.airdrop.packet.PacketPlaySound(unserialize_String_Generic(buf));
        return r;
    }
    
    void serialize_PacketPlaySound_Generic(ru.quateria.airdrop.packet.PacketPlaySound o, io.netty.buffer.ByteBuf buf) {
        serialize_PacketPlaySound_Concretic(o, buf);
    }
    
    void serialize_PacketPlaySound_Concretic(ru.quateria.airdrop.packet.PacketPlaySound o, io.netty.buffer.ByteBuf buf) {
        serialize_String_Generic(o.getName(), buf);
    }
    
    ru.quateria.airdrop.packet.PacketPlaySound unserialize_PacketPlaySound_Generic(io.netty.buffer.ByteBuf buf) {
        return unserialize_PacketPlaySound_Concretic(buf);
    }
}
