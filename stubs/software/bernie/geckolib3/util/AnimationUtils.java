// Stand-in for GeckoLib 3 (1.7.10) (stubs/): an entity's model; models are hidden strings here (shared/jobs.md, job 10).
package software.bernie.geckolib3.util;

import net.minecraft.entity.Entity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AnimationUtils {
    public static AnimatedGeoModel getGeoModelForEntity(Entity entity) {
        throw new UnsupportedOperationException("stand-in: GeckoLib models are not loaded here");
    }
}
