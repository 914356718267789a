// Stand-in for Minecraft 1.7.10's DynamicTexture (stubs/), a renderer: pixels in memory; the upload does nothing.
package net.minecraft.client.renderer.texture;

public class DynamicTexture {
    private final int[] textureData;

    public DynamicTexture(int width, int height) {
        this.textureData = new int[width * height];
    }

    public int[] func_110565_c() {
        return textureData;
    }

    public void func_110564_a() {
    }
}
