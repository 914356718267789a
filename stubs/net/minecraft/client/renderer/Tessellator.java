// Stand-in for Minecraft 1.7.10's Tessellator (stubs/), a renderer: it keeps each draw's colour and vertices.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();
    /** Every draw so far, oldest first. */
    public final List<Draw> draws = new ArrayList<>();
    private int[] colour;
    private List<double[]> vertices;

    public void func_78382_b() {
        vertices = new ArrayList<>();
    }

    public void func_78370_a(int red, int green, int blue, int alpha) {
        colour = new int[]{red, green, blue, alpha};
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        vertices.add(new double[]{x, y, z, u, v});
    }

    public int func_78381_a() {
        // This stub does not check tessellating; Minecraft throws "Not tesselating!" when drawing
        // was not started.
        draws.add(new Draw(colour, vertices));
        return vertices.size();
    }

    public static class Draw {
        /** red, green, blue, alpha */
        public final int[] colour;
        /** each x, y, z, u, v */
        public final List<double[]> vertices;

        Draw(int[] colour, List<double[]> vertices) {
            this.colour = colour;
            this.vertices = vertices;
        }
    }
}
