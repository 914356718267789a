// Stand-in for FML 1.7.10's IEntityAdditionalSpawnData (stubs/): data that goes with an entity's spawn to the client.
package cpw.mods.fml.common.registry;

import io.netty.buffer.ByteBuf;

public interface IEntityAdditionalSpawnData {
    void writeSpawnData(ByteBuf buffer);

    void readSpawnData(ByteBuf buffer);
}
