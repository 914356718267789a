/*
 * Gives GeckoLib the texture, model and animation locations for an airdrop entity, and picks the
 * texture by whether the entity is legendary. All four locations are static and built once at
 * class load from eight strings that initStrings decrypts with DES, Blowfish or XOR routines.
 * Static blocks run in source order, so the first must fill constants and strings before any
 * ResourceLocation is built.
 */
package ru.quateria.airdrop.model;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

import ru.quateria.airdrop.entity.EntityAirdrop;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ModelAirdrop extends AnimatedGeoModel<EntityAirdrop> {
    private static final ResourceLocation DEFAULT_TEXTURE;
    static {
        initConstants();
        initStrings();
        DEFAULT_TEXTURE = new ResourceLocation(ModelAirdrop.strings[ModelAirdrop.constants[0]], ModelAirdrop.strings[ModelAirdrop.constants[1]]);
    }

    private static final ResourceLocation LEGENDARY_TEXTURE;
    private static final ResourceLocation MODEL_PATH;
    /**
     * This field has no initializer, so the array filled by the first static block survives, and
     * the later blocks read slots 2 to 7 from it.
     */
    private static String[] strings;
    static {
        LEGENDARY_TEXTURE = new ResourceLocation(strings[ModelAirdrop.constants[2]], strings[ModelAirdrop.constants[3]]);
        MODEL_PATH = new ResourceLocation(strings[ModelAirdrop.constants[4]], strings[ModelAirdrop.constants[5]]);
    }

    private static final ResourceLocation ANIMATION_PATH;
    static {
        ANIMATION_PATH = new ResourceLocation(strings[ModelAirdrop.constants[6]], strings[ModelAirdrop.constants[7]]);
    }

    private static int[] constants;
    /**
     * Decrypts the Base64 input with a key derived from a digest of the key string. It prints any
     * exception and returns null, which then becomes a string slot.
     */
    private static String decryptBlowfish(String encStr, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encStr.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encStr, String key) {
        try {
            // DES takes an 8-byte key, so the digest is cut to constants[8] = 8 bytes first.
            // Errors are printed and return null.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encStr.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static boolean isTrue(int input) {
        return input != 0;
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 7;
        constants[8] = 8;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityAirdrop entity) {
        // A legendary entity maps to " ".length() = 1, which isTrue reads as true and so selects
        // LEGENDARY_TEXTURE. Otherwise 0 selects DEFAULT_TEXTURE.
        return isTrue(entity.isLegendary() ? " ".length() : 0) ? LEGENDARY_TEXTURE : DEFAULT_TEXTURE;
    }

    @Override
    public ResourceLocation getModelLocation(EntityAirdrop entity) {
        return MODEL_PATH;
    }

    @Override
    public ResourceLocation getAnimationFileLocation(EntityAirdrop entity) {
        return ANIMATION_PATH;
    }

    private static void initStrings() {
        // The pairs of slots (0,1), (2,3), (4,5) and (6,7) supply the namespace and path for the
        // default texture, the legendary texture, the model and the animation.
        strings = new String[constants[8]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = decryptDes("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[4]] = decryptBlowfish("", "");
        strings[constants[5]] = decryptXor("", "");
        strings[constants[6]] = decryptBlowfish("", "");
        strings[constants[7]] = decryptXor("", "");
    }

    /**
     * Base64-decodes the input, then XORs each character with the key character at its index
     * modulo the key length. With a 3-character key, index 4 uses key[1].
     */
    private static String decryptXor(String encStr, String secStr){
        encStr = new String(Base64.getDecoder().decode(encStr.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] charArray = secStr.toCharArray();
        int i=constants[0];
        for (char c : encStr.toCharArray()){
            stringBuilder.append((char) (c ^ charArray[i % charArray.length]));
            "".length();
            i++;
        }
        return String.valueOf(stringBuilder);
    }
}
