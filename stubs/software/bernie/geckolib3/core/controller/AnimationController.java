// Stand-in for GeckoLib 3 (1.7.10) (stubs/), the renderer: a controller keeps the animation that its
// predicate set. Nothing runs the predicates here: the animations are hidden strings (shared/jobs.md, job 10).
package software.bernie.geckolib3.core.controller;

import java.util.function.Function;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    public double animationSpeed = 1.0D;
    private AnimationBuilder currentAnimation;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
    }

    public static void addModelFetcher(Function<Object, IAnimatableModel<?>> fetcher) {
    }

    public void setAnimation(AnimationBuilder builder) {
        this.currentAnimation = builder;
    }

    public void markNeedsReload() {
    }

    public AnimationBuilder getCurrentAnimation() {
        return currentAnimation;
    }

    /**
     * Always Stopped here; the real controller reports Running or Transitioning while an animation
     * plays.
     */
    public AnimationState getAnimationState() {
        return AnimationState.Stopped;
    }

    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
