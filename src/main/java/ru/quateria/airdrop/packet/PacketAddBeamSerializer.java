/*
 * Writes a PacketAddBeam to a Netty buffer by way of its AirdropSpawn, in the order owner, spawnX,
 * spawnZ, dimensionID, legendary, and rebuilds it from the same order. Each Generic method only
 * forwards to its Concretic twin, which does the work, and serialize and unserialize are the entry
 * points.
 */
package ru.quateria.airdrop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import ru.quateria.airdrop.event.AirdropSpawn;

@SerializerMark(packetClass = PacketAddBeam.class)
public
class PacketAddBeamSerializer implements ISerializer<PacketAddBeam> {
    void serialize_PacketAddBeam_Generic(ru.quateria.airdrop.packet.PacketAddBeam o, io.netty.buffer.ByteBuf buf) {
        serialize_PacketAddBeam_Concretic(o, buf);
    }
    
    void serialize_AirdropSpawn_Generic(ru.quateria.airdrop.event.AirdropSpawn o, io.netty.buffer.ByteBuf buf) {
        serialize_AirdropSpawn_Concretic(o, buf);
    }
    
    void serialize_PacketAddBeam_Concretic(ru.quateria.airdrop.packet.PacketAddBeam o, io.netty.buffer.ByteBuf buf) {
        // A null spawn reaches serialize_AirdropSpawn_Concretic and throws NullPointerException at
        // o.getOwner().
        serialize_AirdropSpawn_Generic(o.getSpawn(), buf);
    }
    
    void serialize_AirdropSpawn_Concretic(ru.quateria.airdrop.event.AirdropSpawn o, io.netty.buffer.ByteBuf buf) {
        // This write order is the wire format. unserialize_AirdropSpawn_Concretic must read the
        // same types in the same order, or every later field is read from the wrong bytes.
        serialize_String_Generic(o.getOwner(), buf);
        serialize_Double_Generic(o.getSpawnX(), buf);
        serialize_Double_Generic(o.getSpawnZ(), buf);
        serialize_Int_Generic(o.getDimensionID(), buf);
        serialize_Boolean_Generic(o.isLegendary(), buf);
    }
    
    ru.quateria.airdrop.event.AirdropSpawn unserialize_AirdropSpawn_Concretic(io.netty.buffer.ByteBuf buf) {
        // The spawn is built with the no-arg constructor and filled by setters, so AirdropSpawn
        // must provide both.
        ru.quateria.airdrop.event.AirdropSpawn r = new ru.quateria.airdrop.event.AirdropSpawn();
        r.setOwner(unserialize_String_Generic(buf));
        r.setSpawnX(unserialize_Double_Generic(buf));
        r.setSpawnZ(unserialize_Double_Generic(buf));
        r.setDimensionID(unserialize_Int_Generic(buf));
        r.setLegendary(unserialize_Boolean_Generic(buf));
        return r;
    }
    
    @Override
    public
    void serialize(PacketAddBeam packet, ByteBuf buf) {
        serialize_PacketAddBeam_Generic(packet, buf);
    }
    
    @Override
    public
    PacketAddBeam unserialize(ByteBuf buf) {
        return unserialize_PacketAddBeam_Generic(buf);
    }
    
    ru.quateria.airdrop.event.AirdropSpawn unserialize_AirdropSpawn_Generic(io.netty.buffer.ByteBuf buf) {
        return unserialize_AirdropSpawn_Concretic(buf);
    }
    
    ru.quateria.airdrop.packet.PacketAddBeam unserialize_PacketAddBeam_Concretic(io.netty.buffer.ByteBuf buf) {
        // The packet holds nothing but the spawn, so reading the spawn rebuilds the whole packet.
        ru.quateria.airdrop.packet.PacketAddBeam r = new ru.quateria.airdrop.packet.PacketAddBeam(unserialize_AirdropSpawn_Generic(buf));
        return r;
    }
    
    ru.quateria.airdrop.packet.PacketAddBeam unserialize_PacketAddBeam_Generic(io.netty.buffer.ByteBuf buf) {
        return unserialize_PacketAddBeam_Concretic(buf);
    }
}
