// Stand-in for GeckoLib 3 (1.7.10) (stubs/): the names of the animations to play, in order.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final List<String> animations = new ArrayList<>();

    public AnimationBuilder addAnimation(String animationName, boolean loop) {
        animations.add(animationName);
        return this;
    }

    public AnimationBuilder addAnimation(String animationName) {
        return addAnimation(animationName, false);
    }
}
