// Stand-in for GeckoLib 3 (1.7.10) (stubs/): the animations to play, by name; nothing plays them here.
package software.bernie.geckolib3.core.builder;

public class AnimationBuilder {
    public AnimationBuilder addAnimation(String animationName, boolean loop) {
        return this;
    }

    public AnimationBuilder addAnimation(String animationName) {
        return addAnimation(animationName, false);
    }
}
