// Stand-in for GeckoLib 3 (1.7.10) (stubs/): what a controller's predicate is asked with.
package software.bernie.geckolib3.core.event.predicate;

import java.util.List;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

/**
 * The constructor ignores its arguments, unlike GeckoLib, which keeps them.
 */
public class AnimationEvent<T extends IAnimatable> {
    public AnimationController<T> controller;

    public AnimationEvent(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving, List<Object> extraData) {
    }

    public AnimationController<T> getController() {
        return controller;
    }
}
