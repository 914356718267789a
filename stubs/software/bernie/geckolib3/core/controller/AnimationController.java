// Stand-in for GeckoLib 3 (1.7.10) (stubs/), the renderer: a named controller and the animation its predicate set.
// Nothing runs the predicates here: the animations are hidden strings (shared/jobs.md, job 10).
package software.bernie.geckolib3.core.controller;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    private static final List<Function<Object, IAnimatableModel<?>>> modelFetchers = new ArrayList<>();
    public double animationSpeed = 1.0D;
    private final T animatable;
    private final String name;
    private final IAnimationPredicate<T> predicate;
    private AnimationBuilder currentAnimation;
    private boolean needsReload;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.animatable = animatable;
        this.name = name;
        this.predicate = predicate;
    }

    public static void addModelFetcher(Function<Object, IAnimatableModel<?>> fetcher) {
        modelFetchers.add(fetcher);
    }

    public void setAnimation(AnimationBuilder builder) {
        this.currentAnimation = builder;
    }

    public void markNeedsReload() {
        this.needsReload = true;
    }

    public AnimationBuilder getCurrentAnimation() {
        return currentAnimation;
    }

    public AnimationState getAnimationState() {
        return AnimationState.Stopped;
    }

    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
