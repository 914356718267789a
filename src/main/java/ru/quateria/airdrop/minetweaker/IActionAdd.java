/*
 * Base for MineTweaker undoable actions: it keeps a name and a recipe title and formats them into
 * the texts that describe and describeUndo return. Subclasses provide apply and undo. The format
 * templates and the undo flag are fixed when the class loads, with intConstants filled before
 * stringConstants because the decoders index it.
 */
package ru.quateria.airdrop.minetweaker;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import minetweaker.IUndoableAction;

public abstract class IActionAdd implements IUndoableAction {
    private static int[] intConstants;
    private static String[] stringConstants;
    private final String name;
    private final String titleRecipe;

    static {
        initIntConstants();
        initStringConstants();
    }

    /**
     * name and titleRecipe are passed to both format templates in this order.
     */
    public IActionAdd(String name, String titleRecipe) {
        this.name = name;
        this.titleRecipe = titleRecipe;
    }

    public boolean canUndo() {
        // The answer is fixed for every action by intConstants[0], not decided per instance.
        return intConstants[0] != 0;
    }

    public String describe() {
        // describe and describeUndo use different template slots, intConstants[1] and
        // intConstants[0]. Both get the same two arguments.
        return String.format(stringConstants[intConstants[1]], name, titleRecipe);
    }

    public String describeUndo() {
        return String.format(stringConstants[intConstants[0]], name, titleRecipe);
    }

    public Object getOverrideKey() {
        return null;
    }

    // Base64-decodes the input, then XORs it with the key characters
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Unlike the copy in CommonEvents, the key offset here starts at intConstants[1].
        int keyIndex = intConstants[1];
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
            // intConstants[2] serves both as the Cipher mode here and as the length of
            // stringConstants.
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
        // Slots 0 and 1 pick the template slots, slot 2 sizes the array and gives the cipher mode,
        // and slot 3 is the DES key length.
        intConstants[0] = 119 ^ 118;
        intConstants[1] = (0xba ^ 0x9a) & ~(0x54 ^ 0x74);
        intConstants[2] = 0x98 ^ 0x9a;
        intConstants[3] = 6 + 60 - -42 + 67 ^ 1 + 146 - 8 + 28;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[2]];
        // The DES result fills the describe template and the XOR result fills the describeUndo
        // template.
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[0]] = decodeXor("", "");
    }
}
