// Stand-in for Minecraft 1.7.10's GLAllocation (stubs/): direct buffers for GL.
package net.minecraft.client.renderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GLAllocation {
    public static FloatBuffer func_74529_h(int capacity) {
        return ByteBuffer.allocateDirect(capacity * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
