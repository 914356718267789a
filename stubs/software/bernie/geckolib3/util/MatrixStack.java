// Stand-in for GeckoLib 3 (1.7.10) (stubs/), the renderer: the bone transforms, which do nothing here.
package software.bernie.geckolib3.util;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class MatrixStack {
    public void push() {
    }

    public void pop() {
    }

    public void translate(GeoBone bone) {
    }

    public void moveToPivot(GeoBone bone) {
    }

    public void rotate(GeoBone bone) {
    }

    public void scale(GeoBone bone) {
    }

    public void moveBackFromPivot(GeoBone bone) {
    }
}
