/*
 * Draws a GeckoLib-animated entity with the legacy fixed-function OpenGL pipeline and is extended
 * by concrete renderers that pass in a model provider. Class setup builds the index table,
 * registers a model fetcher with the animation controller and creates a shared brightness texture.
 * Each frame, func_76986_a hands the entity to render, which records it in currentEntity, pushes
 * matrices, updates the model's animation state, binds the texture and draws the model. The
 * brightness overlay is set up before drawing and undone afterwards only when setting it reports
 * success.
 */
package ru.quateria.airdrop.render;

import java.nio.FloatBuffer;
import java.util.Collections;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.model.provider.data.EntityModelData;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;
import software.bernie.geckolib3.util.AnimationUtils;
import software.bernie.libs.eliotlash.mclib.utils.Interpolations;

public abstract class GeoEntityRendererNew<T extends Entity & IAnimatable> extends Render implements IGeoRenderer<T> {

    /**
     * Shared by every instance; a 16 by 16 texture whose pixels are all filled once during class
     * setup.
     */
    private static final DynamicTexture TEXTURE_BRIGHTNESS;
    private static int[] constants;
    /**
     * Holds four floats, written by setBrightness and flipped ready to read.
     */
    protected FloatBuffer brightnessBuffer = GLAllocation.func_74529_h(constants[0]);
    /**
     * Set at the start of each render call so that code running during bone traversal can see
     * which entity is being drawn.
     */
    public T currentEntity;
    private final AnimatedGeoModel<T> modelProvider;

    protected boolean setDoRenderBrightness(T entity, float partialTicks) {
        return setBrightness(entity, partialTicks, constants[2] != 0);
    }

    static {
        initConstants();

        // Non-entity animatables get a null model from this fetcher; entities get the model that
        // AnimationUtils finds for them.
        AnimationController.addModelFetcher(givenObject -> {
            IAnimatable animatable = (IAnimatable) givenObject;
            if (toBoolean(animatable instanceof Entity ? 1 : 0)) {
                IAnimatableModel model = (IAnimatableModel) (Object) AnimationUtils.getGeoModelForEntity(
                        (Entity) animatable);
                "".length();
                if (((1 ^ 0x54) & ~(0x71 ^ 0x24)) == "   ".length()) {
                    return null;
                }
                return model;
            }
            return null;
        });
        TEXTURE_BRIGHTNESS = new DynamicTexture(constants[5], constants[5]);
        int[] pixels = TEXTURE_BRIGHTNESS.func_110565_c();
        // Indices 0 through 255 cover all 256 pixels, and each one is set to -1, with every bit
        // set.
        IntStream.range(constants[1], constants[8])
                .forEach(index -> pixels[index] = constants[7]);
        TEXTURE_BRIGHTNESS.func_110564_a();
    }

    @Override
    public Integer getUniqueID(T entity) {
        // The entity hash from func_110124_au becomes the key under which setLivingAnimations
        // tracks this entity's animation state.
        return entity.func_110124_au().hashCode();
    }

    public GeoModelProvider getGeoModelProvider() {
        return modelProvider;
    }

    private static boolean toBoolean(int i) {
        return i != 0;
    }

    /**
     * The outer push and pop keep the translation and rotation local to this entity; the inner
     * pair wraps only the small upward offset and the draw.
     */
    private void render(T entity, double x, double y, double z, float yaw, float partialTicks) {
        currentEntity = entity;
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        float rotationYaw = 0.0F;
        float netHeadYaw = 0.0F;
        netHeadYaw = (netHeadYaw - rotationYaw);
        EntityModelData entityModelData = new EntityModelData();
        // The model data always reports not sitting and not a child.
        entityModelData.isSitting = constants[1] != 0;
        entityModelData.isChild = constants[1] != 0;
        // Pitch is blended from the previous value to the current one by the partial tick, so 0.5
        // gives the midpoint.
        float pitch = Interpolations.lerp(entity.field_70127_C,
                entity.field_70125_A, partialTicks);
        float ageInTicks = this.handleRotationFloat(entity, partialTicks);
        // rotationYaw is 0, so this turns the model a fixed 180 degrees about Y, and netHeadYaw below ends
        // up as 0.
        this.applyRotations(entity, ageInTicks, rotationYaw, partialTicks);
        entityModelData.headPitch = -pitch;
        entityModelData.netHeadYaw = -netHeadYaw;
        AnimationEvent<T> predicate = new AnimationEvent<>(entity, 0, 0, partialTicks,
                constants[1] != 0, Collections.singletonList(entityModelData));
        // The model is looked up anew on every frame from the location the provider gives for this
        // entity.
        GeoModel model = this.modelProvider.getModel(
                this.modelProvider.getModelLocation(entity));
        this.modelProvider.setLivingAnimations(entity, this.getUniqueID(entity), predicate);
        GL11.glPushMatrix();
        GL11.glTranslatef(0, 0.01f, 0);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(this.func_110775_a(entity));
        Color renderColor = getRenderColor(entity, partialTicks);
        // Always called with combineTextures true; only a true result leads to unsetBrightness
        // below.
        boolean glBrightened = setDoRenderBrightness(entity, partialTicks);
        // Colour channels arrive as 0 to 255 and are scaled to 0 to 1, so 255 becomes 1.0.
        this.render(model, entity, partialTicks, renderColor.getRed() / 255.0f, renderColor.getGreen() / 255.0f, renderColor.getBlue() / 255.0f, renderColor.getAlpha() / 255.0f);
        if (toBoolean(glBrightened ? 1 : 0)) {
            unsetBrightness();
        }
        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return this.modelProvider.getTextureLocation(entity);
    }

    /**
     * Undoes setBrightness by making the same active texture unit call that it made.
     */
    protected void unsetBrightness() {
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
    }

    /**
     * SOUTH gives 90, NORTH 270 and EAST 180; WEST, UP and DOWN all fall through to 0.
     */
    private static float getFacingAngle(EnumFacing facing) {
        switch (facing) {
            case SOUTH: {
                return 90.0f;
            }
            case NORTH: {
                return 270.0f;
            }
            case EAST: {
                return 180.0f;
            }
            default: {
                return 0.0f;
            }
        }
    }

    /**
     * Returns true only when func_82150_aj is false.
     */
    protected boolean isVisible(T entity) {
        return ((isZero(entity.func_82150_aj() ? 1 : 0) ? constants[2] : constants[1]) & 1) != 0;
    }

    protected void applyRotations(T entity, float ageInTicks, float rotationYaw, float partialTicks) {
        GL11.glRotatef(180.0f - rotationYaw, 0.0f, 1.0f, 0.0f);
    }

    /**
     * Adds the partial tick to the whole-tick counter, so tick 40 at partial tick 0.25 gives
     * 40.25.
     */
    protected float handleRotationFloat(T entity, float partialTicks) {
        return entity.field_70173_aa + partialTicks;
    }

    /**
     * Writes g, b, a and then 1 minus r, in that order, and always returns true.
     */
    protected boolean setBrightness(T entity, float partialTicks, boolean combineTextures) {
        entity.func_70013_c(partialTicks);
        "".length();
        // color is 0, so r, g, b and a below are all 0 and the buffer ends up as 0, 0, 0, 1.0.
        int color = constants[1];
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        this.brightnessBuffer.position(constants[1]);
        "".length();
        // The shifts are 24, 16 and 8 with a mask of 255, taking one byte per channel from the
        // packed colour.
        final float r = (color >> constants[3] & constants[4]) / 255.0f;
        final float g = (color >> constants[5] & constants[4]) / 255.0f;
        final float b = (color >> constants[6] & constants[4]) / 255.0f;
        final float a = (color & constants[4]) / 255.0f;
        this.brightnessBuffer.put(g);
        "".length();
        this.brightnessBuffer.put(b);
        "".length();
        this.brightnessBuffer.put(a);
        "".length();
        this.brightnessBuffer.put(1.0f - r);
        "".length();
        // Flipping sets the limit to the four floats written and resets the position to 0.
        this.brightnessBuffer.flip();
        "".length();
        return constants[2] != 0;
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        return this.getTextureLocation((T) entity);
    }

    /**
     * Entry point from Render; the unchecked cast throws ClassCastException if the entity is not
     * of the renderer's type.
     */
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.render((T) entity, x, y, z, yaw, partialTicks);
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    protected GeoEntityRendererNew(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    /**
     * Must run before anything reads constants, which is why the static block calls it first;
     * instance fields use it only after class setup has finished.
     */
    private static void initConstants() {
        constants = new int[9];
        constants[0] = (0x6A ^ 0x6E);
        constants[1] = (2 ^ 0x2B ^ (0x6C ^ 0x52)) & (0xD ^ 0x47 ^ (0x25 ^ 0x78) ^ -" ".length());
        constants[2] = " ".length();
        constants[3] = 0x5B ^ 0x6D ^ (0x57 ^ 0x79);
        constants[4] = (0xE3 ^ 0x92) + (48 + 10 - 1 + 112) - (103 + 51 - 115 + 92) + (0xEB ^ 0x83);
        constants[5] = 37 ^ 53;
        constants[6] = 0x85 ^ 0x8D;
        constants[7] = -" ".length();
        constants[8] = ~0x74CE & 0x75CE;
    }
}
