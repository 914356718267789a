// Stand-in for ElegantNetworking's ISerializer (stubs/): writes a packet to a ByteBuf and reads it back; the generated
// serializers call the helpers for String, Double, Int and Boolean.
package hohserg.elegant.networking.impl;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

public interface ISerializer<T> {
    void serialize(T value, ByteBuf buf);

    T unserialize(ByteBuf buf);

    /** The class marked @SerializerMark for the packet class, among the loaded mod's classes. */
    @SuppressWarnings("unchecked")
    static <T> ISerializer<T> forPacket(Class<?> packetClass) {
        try {
            for (ASMDataTable.ASMData data : Loader.getAsmData().getAll(SerializerMark.class.getName())) {
                Class<?> serializer = Class.forName(data.getClassName());
                if (serializer.getAnnotation(SerializerMark.class).packetClass() == packetClass) {
                    return (ISerializer<T>) serializer.newInstance();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("no serializer for " + packetClass);
    }

    default void serialize_String_Generic(String value, ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, value);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        return ByteBufUtils.readUTF8String(buf);
    }

    default void serialize_Double_Generic(Double value, ByteBuf buf) {
        buf.writeDouble(value);
    }

    default Double unserialize_Double_Generic(ByteBuf buf) {
        return buf.readDouble();
    }

    default void serialize_Int_Generic(Integer value, ByteBuf buf) {
        buf.writeInt(value);
    }

    default Integer unserialize_Int_Generic(ByteBuf buf) {
        return buf.readInt();
    }

    default void serialize_Boolean_Generic(Boolean value, ByteBuf buf) {
        buf.writeBoolean(value);
    }

    default Boolean unserialize_Boolean_Generic(ByteBuf buf) {
        return buf.readBoolean();
    }
}
