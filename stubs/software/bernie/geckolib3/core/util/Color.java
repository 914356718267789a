// Stand-in for GeckoLib 3 (1.7.10) (stubs/): an RGBA colour.
package software.bernie.geckolib3.core.util;

/**
 * An RGBA colour, one int per channel.
 */
public class Color {
    private final int red, green, blue, alpha;

    public Color(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public int getAlpha() {
        return alpha;
    }
}
