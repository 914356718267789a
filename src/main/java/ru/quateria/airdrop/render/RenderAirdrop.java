/*
 * Renders the airdrop entity with the ModelAirdrop provider and decides bone by bone what gets
 * drawn. It walks the bone tree itself, applying each bone's transforms around its pivot, drawing
 * its cubes and then descending into child bones that pass isRenderBone. One bone, named by a
 * string decrypted during class setup, is drawn only while the entity has not landed, and every
 * other bone is drawn unconditionally.
 */
package ru.quateria.airdrop.render;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.Tessellator;

import ru.quateria.airdrop.entity.EntityAirdrop;
import ru.quateria.airdrop.model.ModelAirdrop;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoCube;

public class RenderAirdrop extends GeoEntityRendererNew<EntityAirdrop> {
    private static String[] strings;
    private static int[] constants2;

    /**
     * When the bone's name matches strings[0], it is drawn only while isLanded is false; a bone
     * with any other name is always drawn.
     */
    public boolean isRenderBone(EntityAirdrop entity, GeoBone bone) {
        int i = bone.getName().equals(strings[constants2[0]]) ?
                (isZero(entity.isLanded() ? 1 : 0) ?
                        constants2[1] : constants2[0]) :
                constants2[1];
        return (i & 1) != 0;
    }

    private static void initConstants2() {
        constants2 = new int[3];
        constants2[0] = (0x7E ^ 0x31) & ~(0x43 ^ 0xC);
        constants2[1] = " ".length();
        constants2[2] = "  ".length();
    }

    /**
     * A hidden bone still has its transforms pushed and popped, but neither its cubes nor any of
     * its child bones are drawn.
     */
    public void renderRecursively(Tessellator tessellatorIn, GeoBone bone, float r, float
            g, float b, float a) {
        this.MATRIX_STACK.push();
        this.MATRIX_STACK.translate(bone);
        this.MATRIX_STACK.moveToPivot(bone);
        this.MATRIX_STACK.rotate(bone);
        this.MATRIX_STACK.scale(bone);
        this.MATRIX_STACK.moveBackFromPivot(bone);
        if (isZero(bone.isHidden ? 1 : 0)) {
            for (final GeoCube cube : bone.childCubes) {
                this.MATRIX_STACK.push();
                this.renderCube(tessellatorIn, cube, r, g, b, a);
                this.MATRIX_STACK.pop();
                "".length();
                if (((0x19 ^ 0x5B) & ~(0x79 ^ 0x3B)) != 0) {
                    return;
                }
            }
            for (final GeoBone childBone : bone.childBones) {
                // Uses currentEntity, which the base render call sets before drawing begins.
                if (toBoolean(isRenderBone(this.currentEntity, childBone) ? 1 : 0)) {
                    this.renderRecursively(tessellatorIn, childBone, r, g, b, a);
                }
                "".length();
                if ((" ".length() ^ (0xC0 ^ 0xC5)) <= -" ".length()) {
                    return;
                }
            }
        }
        this.MATRIX_STACK.pop();
    }


    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean toBoolean(int i) {
        return i != 0;
    }

    static {
        // Strings are decrypted with cipher mode constants2[2], so the constants must be set up
        // first.
        initConstants2();
        initStrings();
    }

    private static void initStrings() {
        // The array holds one entry.
        strings = new String[RenderAirdrop.constants2[1]];
        strings[RenderAirdrop.constants2[0]] = decrypt("OFdu0XMPSkY=", "kTQmg");
    }

    /**
     * The key is the MD5 digest of keys, and the Base64 text is decrypted with Blowfish; on any
     * failure the stack trace is printed and null is returned.
     */
    private static String decrypt(String string, String keys) {
        try {
            // Create key and cipher.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(keys.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // Decrypt.
            cipher.init(RenderAirdrop.constants2[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string
                    .getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RenderAirdrop() {
        super(new ModelAirdrop());
    }
}
