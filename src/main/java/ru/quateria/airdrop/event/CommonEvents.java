package ru.quateria.airdrop.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.airdrop.entity.ExtendedPlayer;

@RegistryEvent
public class CommonEvents {

    private static String[] stringConstants;
    private static int[] intConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    @SubscribeEvent
    public void onClonePlayer(PlayerEvent.Clone event) {
        EntityPlayer originalPlayer = event.original;
        ExtendedPlayer newExtended = ExtendedPlayer.get(event.entityPlayer);
        newExtended.copyNBT(ExtendedPlayer.get(originalPlayer));
    }

    @SubscribeEvent
    public void onPlayerConstructing(EntityEvent.EntityConstructing event) {
        EntityPlayer player = null;
        if (isNonZero(event.entity instanceof EntityPlayer ? 1 : 0) &&
                isNull((player = (EntityPlayer) event.entity)
                        .getExtendedProperties(stringConstants[intConstants[0]]))) {
            player.registerExtendedProperties(
                    stringConstants[intConstants[1]],
                    new ExtendedPlayer(player));
        }
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    // Base64-decodes the input, then XORs it with the key characters
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
        }
        return String.valueOf(result);
    }

    // DES-decrypts a Base64 input with a key taken from the digest of the given key
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], skeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = (64 + 55 - 78 + 140 ^ 14 + 37 - -4 + 118) &
                (0x5f ^ 0xa ^ (0xdc ^ 0x91) ^ -" ".length());
        intConstants[1] = 0x7d ^ 0x7c;
        intConstants[2] = 0xfd ^ 0xff;
        intConstants[3] = 0x4c ^ 0x44;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[2]];
        stringConstants[intConstants[0]] = decryptDes("", "");
        stringConstants[intConstants[1]] = decodeXor("", "");
    }
}
