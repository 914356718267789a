/*
 * Registers PacketPlaySound with the networking library under a mod id that xorDecode produces
 * once, in the static initializer. modid() and getPacketClass() return these fixed values.
 */
package ru.quateria.airdrop.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public
class PacketPlaySoundProvider implements IPacketProvider {
    // Mod id, decoded once when the class loads
    private static final String MOD_ID = xorDecode("", "");

    public
    String modid() {
        return MOD_ID;
    }
    
    public
    Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketPlaySound.class;
    }

    // Base64-decodes the text, then XORs it with the key repeated
    private static String xorDecode(String encoded, String key) {
        // The XOR works on chars of the text after UTF-8 decoding of the Base64 bytes, not on the
        // raw bytes. Unlike the cipher decoders, it catches no exceptions, so bad input fails
        // class loading.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return decoded.toString();
    }
}
