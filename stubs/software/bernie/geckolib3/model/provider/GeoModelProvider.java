// Stand-in for GeckoLib 3 (1.7.10) (stubs/): where a model comes from. Model locations are hidden strings here
// (shared/jobs.md, job 10), so loading a model fails plainly.
package software.bernie.geckolib3.model.provider;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class GeoModelProvider<T> {
    public GeoModel getModel(ResourceLocation location) {
        throw new UnsupportedOperationException("stand-in: GeckoLib models are not loaded here");
    }

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);
}
