// Stand-in for GeckoLib 3 (1.7.10) (stubs/), the renderer: its drawing does nothing.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoCube;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.util.MatrixStack;

/**
 * The drawing defaults are empty here, while GeckoLib's render, renderRecursively and renderCube
 * draw the model.
 */
public interface IGeoRenderer<T> {
    MatrixStack MATRIX_STACK = new MatrixStack();

    GeoModelProvider getGeoModelProvider();

    ResourceLocation getTextureLocation(T instance);

    Integer getUniqueID(T animatable);

    default void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
    }

    default void renderRecursively(Tessellator tessellator, GeoBone bone, float red, float green, float blue, float alpha) {
    }

    default void renderCube(Tessellator tessellator, GeoCube cube, float red, float green, float blue, float alpha) {
    }

    default Color getRenderColor(T animatable, float partialTicks) {
        return new Color(255, 255, 255, 255);
    }
}
