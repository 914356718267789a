/*
 * Keeps per-player tracking values (a playing-time counter, an hour count and a reset day) and
 * attaches them to a player as extended entity properties. saveNBTData writes the three values
 * into a nested compound and loadNBTData reads them back, with the reset day stored as an
 * epoch-day long. All NBT keys and the property name are looked up in a static string table. That
 * table is filled once during class initialization from an index array and three decoding helpers.
 */
package ru.quateria.airdrop.entity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class ExtendedPlayer implements IExtendedEntityProperties {

    private static int[] constants;
    private static String[] stringTable;

    public static final String PROPERTIES_NAME;

    static {
        // The array must be filled first, because the table's size and every index into it come
        // from it. PROPERTIES_NAME can only be read once both are ready.
        initConstants();
        initStringTable();
        PROPERTIES_NAME = stringTable[constants[9]];
    }

    private long playingTime;
    private LocalDate resetTimeDay;
    private int spawnedHours;

    private EntityPlayer player;

    /**
     * LocalDate.MIN is used as a "never reset" default that still converts to and from an epoch
     * day when saved and loaded.
     */
    public ExtendedPlayer(EntityPlayer player) {
        this.player = player;
        this.playingTime = 0;
        this.resetTimeDay = LocalDate.MIN;
        this.spawnedHours = constants[0];
    }

    public void setPlayingTime(long playingTime) {
        this.playingTime = playingTime;
    }

    public void setResetTimeDay(LocalDate resetTimeDay) {
        this.resetTimeDay = resetTimeDay;
    }

    public void setSpawnedHours(int spawnedHours) {
        this.spawnedHours = spawnedHours;
    }

    @Override
    public void init(Entity entity, World world) {

    }

    @Override
    public void saveNBTData(NBTTagCompound compound) {
        // The three values go into their own child compound, so one key on the outer compound
        // holds them all.
        NBTTagCompound playerInfo = new NBTTagCompound();

        playerInfo.func_74772_a(stringTable[constants[1]], playingTime);
        playerInfo.func_74768_a(stringTable[constants[2]], spawnedHours);
        // The date is saved as a long epoch-day count. loadNBTData rebuilds it with
        // LocalDate.ofEpochDay.
        playerInfo.func_74772_a(stringTable[constants[3]], resetTimeDay.toEpochDay());

        compound.func_74782_a(stringTable[constants[4]], playerInfo);
    }

    @Override
    public void loadNBTData(NBTTagCompound compound) {
        // If the lookup yields null, the null check below skips loading and the fields keep their
        // current values.
        NBTTagCompound playerInfo = ((NBTTagCompound) compound.func_74781_a(stringTable[constants[5]]));
        if (isNotNull(playerInfo)) {
            playingTime = playerInfo.func_74763_f(stringTable[constants[6]]);
            spawnedHours = playerInfo.func_74762_e(stringTable[constants[7]]);
            resetTimeDay = LocalDate.ofEpochDay(playerInfo.func_74763_f(stringTable[constants[8]]));
        }
    }

    /**
     * Copies the three tracked values but not the player reference. The LocalDate is shared as-is,
     * since LocalDate instances are immutable.
     */
    public void copyNBT(ExtendedPlayer extendedPlayer) {
        playingTime = extendedPlayer.getPlayingTime();
        spawnedHours = extendedPlayer.getSpawnedHours();
        resetTimeDay = extendedPlayer.getResetTimeDay();
    }

    public void setPlayer(EntityPlayer player) {
        this.player = player;
    }

    public long getPlayingTime() {
        return playingTime;
    }

    public LocalDate getResetTimeDay() {
        return resetTimeDay;
    }

    public int getSpawnedHours() {
        return spawnedHours;
    }

    public EntityPlayer getPlayer() {
        return player;
    }

    /**
     * The property is fetched by the string-table name at index constants[0]. The cast assumes the
     * stored properties are of this class.
     */
    public static ExtendedPlayer get(EntityPlayer player) {
        return (ExtendedPlayer) player.getExtendedProperties(stringTable[constants[0]]);
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Hashes the password into the key and Base64-decodes the input before decrypting. Any
     * exception is printed and turned into a null return, so a table entry can end up null.
     */
    private static String decryptAes(String encryptedText, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec aesKey = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            // constants[2] equals "  ".length(), which is the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[2], aesKey);

            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String encryptedText, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            // Arrays.copyOf cuts the digest down, or zero-pads it, to exactly constants[8] bytes,
            // the key length passed to the DES key spec.
            byte[] desKey = Arrays.copyOf(key, constants[8]);

            SecretKeySpec aesKey = new SecretKeySpec(desKey, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], aesKey);

            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptXor(String encryptedText, String key) {
        // The Base64 bytes are decoded into a UTF-8 string first, so the XOR works on chars rather
        // than raw bytes.
        String base64Text = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decryptedText = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int i = constants[0];
        char[] chars = base64Text.toCharArray();
        int length = chars.length;

        // XOR each character with the repeating key
        for (int index = constants[0]; isLessThan(index, length); ++index) {
            char c = chars[index];
            // The key position wraps with modulo, so a key of length 3 is reused every 3
            // characters. An empty key makes the modulo divide by zero and throws
            // ArithmeticException.
            decryptedText.append((char) (c ^ keyArray[i % keyArray.length]));
            ++i;
        }

        return String.valueOf(decryptedText);
    }

    private static void initConstants() {
        // Sized to 11 so that indices 0 through 10 are valid. Index 10 is used only as the string
        // table's length.
        constants = new int[11];
        constants[0] = (0x43 ^ 0x4F ^ (0xB7 ^ 0xAE)) & (4 + 84 - -16 + 86 ^ 68 + 17 - 60 + 146 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0xD3 ^ 0xB3 ^ (0xC2 ^ 0xA6);
        constants[5] = 0x22 ^ 0x27;
        constants[6] = 0x4C ^ 0x4A;
        constants[7] = 0x68 ^ 0x6F;
        constants[8] = 0x7A ^ 0x72;
        constants[9] = 122 + 87 - 189 + 112 ^ 127 + 41 - 123 + 96;
        constants[10] = 0x12 ^ 0x18;
    }

    // Decodes the property name and NBT keys
    private static void initStringTable() {
        // Ten slots are assigned below, each at an index taken from constants. Each value comes
        // from one of the three decoding helpers.
        stringTable = new String[constants[10]];
        stringTable[constants[0]] = decryptXor("", "");
        stringTable[constants[1]] = decryptXor("", "");
        stringTable[constants[2]] = decryptDes("", "");
        stringTable[constants[3]] = decryptDes("", "");
        stringTable[constants[4]] = decryptDes("", "");
        stringTable[constants[5]] = decryptXor("", "");
        stringTable[constants[6]] = decryptXor("", "");
        stringTable[constants[7]] = decryptAes("", "");
        stringTable[constants[8]] = decryptDes("", "");
        stringTable[constants[9]] = decryptDes("", "");
    }
}
