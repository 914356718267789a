// Stand-in for GeckoLib 3 (1.7.10) (stubs/): an animatable's controllers, which nothing runs here.
package software.bernie.geckolib3.core.manager;

import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationData {
    public void addAnimationController(AnimationController controller) {
    }
}
