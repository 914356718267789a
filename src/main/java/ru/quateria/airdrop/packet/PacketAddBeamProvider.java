/*
 * Registers PacketAddBeam with the networking library under a mod id. desDecode decrypts the mod
 * id once, in the static initializer, and modid() and getPacketClass() just return these fixed
 * values.
 */
package ru.quateria.airdrop.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public
class PacketAddBeamProvider implements IPacketProvider {
    // Mod id, decoded once when the class loads
    private static final String MOD_ID = desDecode("", "");

    public
    String modid() {
        return MOD_ID;
    }
    
    public
    Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketAddBeam.class;
    }

    // Base64-decodes the text and decrypts it with DES, keyed by the first 8 bytes of the key's hash
    private static String desDecode(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On any failure the stack trace is printed and MOD_ID becomes null, which modid()
            // then returns.
            e.printStackTrace();
            return null;
        }
    }
}
