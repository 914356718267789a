/*
 * Registers the airdrop entity with FML and adds a spawn-egg entry for it. The static initializer
 * fills the integer table and then the string table that supplies the entity name. registerEntity
 * uses Main.Instance, so it must run after FML has injected that field.
 */
package ru.quateria.airdrop;

import cpw.mods.fml.common.registry.EntityRegistry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityList;

import ru.quateria.airdrop.entity.EntityAirdrop;

public class ManagerEntity {

    private static String[] strings;
    private static int[] ints;

    public static int modEntityID;

    static {
        initInts();
        initStrings();

        modEntityID = ints[0];
    }

    /**
     * Returns the current id and then advances the counter by ints[3] (1). The first call returns
     * 0 and leaves modEntityID at 1; id++ does not change the returned value.
     */
    public static int nextAvailableID() {
        int id = modEntityID;
        modEntityID += ints[3];
        return id++;
    }
    
    private static String decryptString(String strToDecrypt, String secret) {
        try {
            // The digest is cut to ints[6] = 8 bytes, the key length DES needs.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), ints[6]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[7], key);
            final byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initStrings() {
        strings = new String[ints[3]];
        strings[ints[0]] = decryptString("", "");
    }

    public static void registerEntity() {
        // Arguments: name strings[0], mod-local id 0, tracking range 160, update frequency 10, and
        // velocity updates on because ints[3] is 1.
        EntityRegistry.registerModEntity(EntityAirdrop.class, strings[ints[0]], ints[0], Main.Instance, ints[1], ints[2], ints[3] != 0);
        // Adds an egg entry under id 1 with primary colour 0xC941 and secondary colour 0xCCD3.
        EntityList.field_75627_a.put(ints[3], new EntityList.EntityEggInfo(ints[3], ints[4], ints[5]));
    }

    // Constants: entity id, tracking range, update frequency, egg colours, DES key length, cipher mode
    private static void initInts() {
        ints = new int[8];

            ints[0] = 0;
            ints[1] = 160;
            ints[2] = 10;
            ints[3] = 1;
            ints[4] = 0xC941;
            ints[5] = 0xCCD3;
            ints[6] = 8;
            ints[7] = 1;
            // ints[7] ends as 2, Cipher.DECRYPT_MODE.
            ints[7]++;

    }
}
