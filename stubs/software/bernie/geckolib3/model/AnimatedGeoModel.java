// Stand-in for GeckoLib 3 (1.7.10) (stubs/): a model with animations. Model and animation files are hidden strings here
// (shared/jobs.md, job 10), so running its animations fails plainly.
package software.bernie.geckolib3.model;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> {
    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
        throw new UnsupportedOperationException("stand-in: GeckoLib animations are not run here");
    }
}
