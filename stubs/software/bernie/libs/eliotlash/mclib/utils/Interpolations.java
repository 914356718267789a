// Stand-in for GeckoLib 3 (1.7.10)'s bundled mclib (stubs/).
package software.bernie.libs.eliotlash.mclib.utils;

public class Interpolations {
    public static float lerp(float a, float b, float position) {
        return a + (b - a) * position;
    }
}
