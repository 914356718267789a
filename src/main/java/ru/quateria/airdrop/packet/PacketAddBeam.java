/*
 * Carries one AirdropSpawn from server to client. On receipt, the client hands Invoke.client a
 * task that adds the spawn to AirdropBeamsRenderer.airdropSpawns. PacketAddBeamSerializer writes
 * and rebuilds the spawn, and PacketAddBeamProvider ties the class to a mod id. Equality, hashing
 * and toString depend on the spawn alone, and the text around it in toString comes from two
 * strings decoded in the static initializer.
 */
package ru.quateria.airdrop.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.airdrop.event.AirdropBeamsRenderer;
import ru.quateria.airdrop.event.AirdropSpawn;

@ElegantPacket
public final class PacketAddBeam implements ServerToClientPacket {
    /**
     * The only instance state. The serializer reads it through getSpawn and passes it back into
     * the constructor when rebuilding the packet.
     */
    private final AirdropSpawn spawn;

    // Text around the spawn in toString(), decoded once when the class loads
    private static final String[] TO_STRING_PARTS = {
            xorDecode("", ""),
            cipherDecode("", "")
    };

    public
    AirdropSpawn getSpawn() {
        return spawn;
    }
    
    public
    PacketAddBeam(AirdropSpawn spawn) {
        this.spawn = spawn;
    }
    
    public
    void onReceive(Minecraft mc)
    {
        // The add runs inside the lambda given to Invoke.client rather than directly in onReceive,
        // and the mc argument is not used.
        Invoke.client(() -> {
            AirdropBeamsRenderer.airdropSpawns.add(spawn);
        });
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof PacketAddBeam)) return false;
        final PacketAddBeam other = (PacketAddBeam) o;
        final Object this$spawn = this.getSpawn();
        final Object other$spawn = other.getSpawn();
        // Null spawns count as equal to each other; otherwise AirdropSpawn.equals decides.
        if (this$spawn == null ? other$spawn != null : !this$spawn.equals(other$spawn)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $spawn = this.getSpawn();
        // With a null spawn the result is 1 * 59 + 43 = 102; otherwise it is 59 plus the spawn's
        // hash.
        result = result * PRIME + ($spawn == null ? 43 : $spawn.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        // If a part failed to decode it is null, and string concatenation shows it as the text
        // null.
        return TO_STRING_PARTS[0] + this.getSpawn() + TO_STRING_PARTS[1];
    }

    // Base64-decodes the text, then XORs it with the key repeated
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The key repeats along the text: with a 2-char key, chars 0 to 4 of the decoded text
            // use key chars 0, 1, 0, 1, 0.
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return decoded.toString();
    }

    // Base64-decodes the text and decrypts it with a key hashed from the given one
    private static String cipherDecode(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure in the digest, cipher or Base64 step is printed and yields null, so
            // class loading goes on.
            e.printStackTrace();
            return null;
        }
    }
}
