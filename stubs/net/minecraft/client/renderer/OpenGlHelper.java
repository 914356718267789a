// Stand-in for Minecraft 1.7.10's OpenGlHelper (stubs/), a renderer: its GL calls do nothing.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77478_a = 33984;

    public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
    }

    public static void func_77473_a(int texture) {
    }
}
