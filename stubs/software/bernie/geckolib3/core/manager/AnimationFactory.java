// Stand-in for GeckoLib 3 (1.7.10) (stubs/): an animatable's animation data, which nothing runs here.
package software.bernie.geckolib3.core.manager;

import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {
    public AnimationFactory(IAnimatable animatable) {
    }
}
