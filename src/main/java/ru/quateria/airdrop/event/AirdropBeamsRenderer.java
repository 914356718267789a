/*
 * Draws a textured vertical light beam over each recorded airdrop position after the world is
 * rendered, and drops entries the local player has reached. One static list of AirdropSpawn
 * objects is shared between the two event handlers. tick prunes it every 20 client ticks.
 * renderAll sorts what remains farthest-first by horizontal distance to the camera, picks a color
 * and a distance fade for each entry, and calls renderBeam, which sets GL state, draws a core pass
 * and a faint pass, then resets state. The static initializer must fill the integer table before
 * the string table and the texture, since both read from it.
 */
package ru.quateria.airdrop.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.eventhandler.RegistryEvent;

@RegistryEvent
public class AirdropBeamsRenderer {


    /**
     * Shared by every instance. tick removes entries in place, and an empty list makes renderAll
     * return before any GL work.
     */
    public static ArrayList<AirdropSpawn> airdropSpawns;
    private static final Color LEGENDARY_COLOR = new Color(255, 165, 0);
    private static final Color DEFAULT_COLOR = new Color(255, 255, 255);
    /**
     * Built in the static block from the single entry of the string table.
     */
    private static final ResourceLocation BEAM_TEXTURE;

    /**
     * Beam height in blocks; it also scales the vertical texture span in renderBeam.
     */
    private static final int BEAM_HEIGHT = 256;

    /**
     * Looked up by index throughout. Index 0 holds 1 and index 11 holds 0, so intConstants[0] != 0
     * is true and intConstants[11] != 0 is false.
     */
    private static int[] intConstants;
    private static String[] stringConstants;

    private static void initIntConstants() {
        intConstants = new int[14];
        intConstants[0] = 1;
        intConstants[1] = 20;
        intConstants[2] = 3008;
        intConstants[3] = 3553;
        intConstants[4] = 10242;
        intConstants[5] = 10243;
        intConstants[6] = 2896;
        intConstants[7] = 2884;
        intConstants[8] = 3042;
        intConstants[9] = 770;
        intConstants[10] = 771;
        intConstants[11] = 0;
        intConstants[12] = 255;
        intConstants[13] = 165;
    }

    private static void initStringConstants() {
        // Sized by intConstants[0], so initIntConstants must already have run.
        stringConstants = new String[intConstants[0]];
        stringConstants[intConstants[11]] = decryptString("", "");
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decryptString(String encryptedString, String key) {

        encryptedString = new String(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);

        final StringBuilder output = new StringBuilder();

        char[] keys = key.toCharArray();
        int keyIndex = 0;

        for (char character : encryptedString.toCharArray()) {
            character = (char) (character ^ keys[(keyIndex % keys.length)]);
            output.append(character);
            keyIndex++;
        }

        return String.valueOf(output);
    }

    static {
        initIntConstants();
        initStringConstants();
        airdropSpawns = new ArrayList<>();
        BEAM_TEXTURE = new ResourceLocation(stringConstants[intConstants[11]]);
    }

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        renderAll(event);

    }

    /**
     * Returns -1, 0 or 1; a NaN argument gives 1, since neither comparison holds.
     */
    private static int compareDoubles(double left, double right) {
        return left < right ? -1 : left == right ? 0 : 1;
    }

    private Minecraft mc = Minecraft.func_71410_x();
    /**
     * Counts START-phase ticks seen while both the player and the world exist.
     */
    private int tick;

    @SubscribeEvent
    public void tick(TickEvent.ClientTickEvent event) {
        // Only the START phase counts, so each client tick advances the counter once rather than
        // twice.
        if (event.phase == TickEvent.Phase.END) return;
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;
        int previousTick = tick;
        tick++;
        // Prunes on counts 0, 20, 40 and so on. The counter is tested before it is incremented, so
        // the first eligible tick prunes at once.
        if (previousTick % intConstants[1] == 0)
            airdropSpawns.removeIf(s -> {
                // In the player's dimension, an entry is removed once compareDoubles(distance, 5)
                // is not positive: a spawn 4.2 away is dropped, one 5.1 away stays. For other
                // dimensions the check yields 0 != 0, so those entries are kept.
                if (s.getDimensionID() == mc.field_71439_g.field_71093_bK)
                    return !(compareDoubles(mc.field_71439_g.func_70011_f(s.getSpawnX(), mc.field_71439_g.field_70163_u, s.getSpawnZ()), 5) > 0);
                else return intConstants[11] != 0;
            });

    }

    /**
     * Horizontal only, ignoring Y, so the fade depends on ground distance. Camera at (0,0) and
     * spawn at (3,4) give 5.
     */
    private static double distanceToCamera(double cameraX, double cameraZ, double spawnX, double spawnZ) {
        double dx = spawnX - cameraX;
        double dz = spawnZ - cameraZ;
        return Math.sqrt(dx * dx + dz * dz);
    }

    public void renderAll(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        WorldClient world = mc.field_71441_e;

        if (null == world) return;

        double cameraX = RenderManager.field_78725_b;
        double cameraY = RenderManager.field_78726_c;
        double cameraZ = RenderManager.field_78723_d;

        if (((airdropSpawns.isEmpty()) ? intConstants[0] : intConstants[11]) != 0)
            return;
        // The reversed order draws the farthest beam first, so nearer translucent beams blend over
        // the ones behind them.
        List<AirdropSpawn> sortedSpawns = airdropSpawns.stream()
                .sorted(Comparator.comparingDouble((AirdropSpawn s) -> distanceToCamera(cameraX, cameraZ, s.getSpawnX(), s.getSpawnZ())).reversed())
                .collect(Collectors.toList());

        for (AirdropSpawn spawn : sortedSpawns) {
            double fadeStart = 24.0;
            double fadeEnd = fadeStart + 24.0;

            double distance = distanceToCamera(cameraX, cameraZ, spawn.getSpawnX(), spawn.getSpawnZ());

            // Clamped to 0..1. At 24 blocks or closer the beam is invisible, at 36 it is half
            // opaque, and from 48 on it is fully opaque.
            double alphaFactor = Math.min(Math.max((distance - fadeStart) / (fadeEnd - fadeStart), 0.0), 1.0);

            Color beamColor;
            if (((spawn.isLegendary()) ? intConstants[0] : intConstants[11]) != 0)
                beamColor = LEGENDARY_COLOR;
            else beamColor = DEFAULT_COLOR;

            // Coordinates are camera-relative. The base sits at world Y 0 because intConstants[11]
            // is 0, and world time drives the animation.
            renderBeam(spawn.getSpawnX() - cameraX,
                    intConstants[11] - cameraY,
                    spawn.getSpawnZ() - cameraZ,
                    (float) alphaFactor,
                    beamColor,
                    world.func_82737_E(),
                    event.partialTicks);
        }
    }

    private void renderBeam(double x, double y, double z, float alphaMultiplier, Color color, float time, float partialTicks) {
        // Adding partial ticks smooths the animation between whole ticks.
        float totalTime = time + partialTicks;
        float textureOffset = -totalTime * 0.2F - MathHelper.func_76141_d((-totalTime * 0.1F));
        double scale = 1.0;
        // With scale 1.0 this is 0.025 * (1 - 2.5) = -0.0375 radians per tick of rotation.
        double angleOffset = totalTime * 0.025 * (1.0 - scale * 2.5);

        double offset = 0.2;
        // Four points on a circle of radius 0.2 around the block centre (0.5, 0.5), spaced 90
        // degrees apart and turned by angleOffset.
        double x0 = 0.5 + Math.cos(angleOffset + Math.PI * 3 / 4) * offset;
        double z0 = 0.5 + Math.sin(angleOffset + Math.PI * 3 / 4) * offset;
        double x1 = 0.5 + Math.cos(angleOffset + Math.PI / 4) * offset;
        double z1 = 0.5 + Math.sin(angleOffset + Math.PI / 4) * offset;
        double x2 = 0.5 + Math.cos(angleOffset + Math.PI * 5 / 4) * offset;
        double z2 = 0.5 + Math.sin(angleOffset + Math.PI * 5 / 4) * offset;
        double x3 = 0.5 + Math.cos(angleOffset + Math.PI * 7 / 4) * offset;
        double z3 = 0.5 + Math.sin(angleOffset + Math.PI * 7 / 4) * offset;

        double u2 = 0.0;
        double u1 = 1.0;
        double v1 = -1.0 + textureOffset;
        // The V span is 256 * 0.5 / 0.2 = 640, so with repeat wrapping the texture tiles up the
        // beam instead of stretching.
        double v2 = BEAM_HEIGHT * 0.5 / offset + v1;

        Tessellator tessellator = Tessellator.field_78398_a;

        Minecraft.func_71410_x().func_110434_K().func_110577_a(BEAM_TEXTURE);

        GL11.glDisable(intConstants[2]);
        // Repeat wrapping is needed because V runs far outside 0..1.
        GL11.glTexParameterf(intConstants[3], intConstants[4], GL11.GL_REPEAT);
        GL11.glTexParameterf(intConstants[3], intConstants[5], GL11.GL_REPEAT);
        GL11.glDisable(intConstants[6]);
        GL11.glDisable(intConstants[7]);
        // Depth writes stay on for the solid core pass.
        GL11.glDepthMask(intConstants[0] != 0);
        GL11.glEnable(intConstants[8]);
        OpenGlHelper.func_148821_a(intConstants[9], intConstants[10],
                intConstants[0], intConstants[11]);

        tessellator.func_78382_b();
        // Core alpha is 255 scaled by the fade; a fade of 0.5 gives 127.
        tessellator.func_78370_a(color.getRed(), color.getGreen(), color.getBlue(),
                (int) (255.0f * alphaMultiplier));

        // Two opposite sides of the rotating square, x0 to x1 and x3 to x2, each running from the
        // base up to BEAM_HEIGHT.
        tessellator.func_78374_a(x + x0, y + BEAM_HEIGHT, z + z0, u1, v2);
        tessellator.func_78374_a(x + x0, y, z + z0, u1, v1);
        tessellator.func_78374_a(x + x1, y, z + z1, u2, v1);
        tessellator.func_78374_a(x + x1, y + BEAM_HEIGHT, z + z1, u2, v2);
        tessellator.func_78374_a(x + x3, y + BEAM_HEIGHT, z + z3, u1, v2);
        tessellator.func_78374_a(x + x3, y, z + z3, u1, v1);
        tessellator.func_78374_a(x + x2, y, z + z2, u2, v1);
        tessellator.func_78374_a(x + x2, y + BEAM_HEIGHT, z + z2, u2, v2);
        tessellator.func_78381_a();

        // Depth writes are turned off for the faint pass.
        GL11.glDepthMask(intConstants[11] != 0);
        tessellator.func_78382_b();
        // Alpha is 32 scaled by the fade, so even at full fade this layer stays faint.
        tessellator.func_78370_a(color.getRed(), color.getGreen(), color.getBlue(),
                (int) (32.0f * alphaMultiplier));

        double innerOffset = 0.2;
        double outerOffset = 0.8;

        // A flat quad along X from 0.2 to 0.8 at z + 0.2. Its V span is BEAM_HEIGHT, unlike the
        // core's 640.
        tessellator.func_78374_a(x + innerOffset, y + BEAM_HEIGHT, z + innerOffset, u1, -1.0 + textureOffset + BEAM_HEIGHT);
        tessellator.func_78374_a(x + innerOffset, y, z + innerOffset, u1, -1.0 + textureOffset);
        tessellator.func_78374_a(x + outerOffset, y, z + innerOffset, u2, -1.0 + textureOffset);
        tessellator.func_78374_a(x + outerOffset, y + BEAM_HEIGHT, z + innerOffset, u2, -1.0 + textureOffset + BEAM_HEIGHT);

        tessellator.func_78381_a();

        // After both passes, capabilities are toggled back and depth writes are turned on again.
        GL11.glEnable(intConstants[6]);
        GL11.glEnable(intConstants[3]);
        GL11.glEnable(intConstants[2]);
        GL11.glEnable(intConstants[7]);
        GL11.glDisable(intConstants[8]);
        GL11.glDepthMask(intConstants[0] != 0);
    }
}
