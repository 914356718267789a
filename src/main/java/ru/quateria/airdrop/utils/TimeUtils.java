/*
 * Converts between millisecond durations and text. Two formatters split a duration into day, hour,
 * minute and second parts, and a parser turns an amount plus a unit word into milliseconds. Every
 * label, separator and unit word is read from a string table that the static initializer fills
 * once, by decoding Base64 input with an XOR key or with a JCE cipher. Every small constant used
 * as an index or unit code is read from a parallel int table.
 */
package ru.quateria.airdrop.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class TimeUtils {
    
    // decoded string table
    private static String[] strings;
    // index table used to address the string table
    private static int[] numbers;
    
    static {
        // Must run before initStrings, because the string setup indexes the int table and the
        // decode helpers read numbers[0], numbers[3] and numbers[9].
        initNumbers();
        initStrings();
    }
    
    /**
     * The month is a fixed 30 days, 2592000000 ms; the int product 2592000 fits before the long
     * multiply. These fields are public and not final, and every method reads them at call time,
     * so reassigning one changes all conversions.
     */
    public static long mo = 30 * 24 * 60 * 60 * 1000L;
    public static long week = 7 * 24 * 60 * 60 * 1000L;
    public static long day = 24 * 60 * 60 * 1000L;
    public static long hour = 60 * 60 * 1000L;
    public static long minute = 60 * 1000L;
    public static long sec = 1000L;
    
    private TimeUtils() {
        // Blocks instantiation of this static-only helper, using table entry 21 as the message.
        throw new UnsupportedOperationException(strings[numbers[22]]);
    }
    
    /**
     * Returns the same -1/0/1 result as compareMillis; only toStringTimeEng calls it.
     */
    private static int compareMillisAlt(long millis1, long millis2) {
        if (millis1 < millis2) return -1;
        if (millis1 == millis2) return 0;
        return 1;
    }
    
    private static int compareMillis(long millis1, long millis2) {
        if (millis1 < millis2) return -1;
        if (millis1 == millis2) return 0;
        return 1;
    }
    
    private static boolean isNotNegative(int comparison) {
        // Adding 1 and then subtracting 1 leaves this as comparison >= 0, so with the -1/0/1
        // comparators it is true when the first value is at least the unit.
        return ++comparison - numbers[1] >= numbers[0];
    }
    
    /**
     * Example: 90061000 ms gives 1 day, leaving 3661000, then 1 hour, leaving 61000, then 1
     * minute, leaving 1000, then 1 second, so four parts are added, each a count followed by its
     * table label.
     */
    public static String toStringTime(long millis) {
        
        ArrayList<String> parts = new ArrayList<>();
        
        if (isNotNegative(compareMillis(millis, day))) {
            int days = (int) (millis / day);
            
            parts.add("" + days + strings[numbers[8]]);
            // Each remainder step keeps only what the next, smaller unit has to count.
            millis %= day;
        }
        if (isNotNegative(compareMillis(millis, hour))) {
            int hours = (int) (millis / hour);
            millis %= hour;
            
            parts.add("" + hours + strings[numbers[9]]);
        }
        if (isNotNegative(compareMillis(millis, minute))) {
            int minutes = (int) (millis / minute);
            millis %= minute;
            
            parts.add("" + minutes + strings[numbers[10]]);
        }
        // This step does not reduce millis because nothing follows, so a leftover under one second
        // is dropped.
        if (isNotNegative(compareMillis(millis, sec))) {
            int secs = (int) (millis / sec);
            
            parts.add("" + secs + strings[numbers[11]]);
        }
        
        // No part exists when millis is under one second, including zero and negative input, so a
        // fixed table entry is returned instead.
        if (isNonZero(parts.isEmpty() ? 1 : 0)) return strings[numbers[12]];
        
        // The result starts with entry 12, and entry 13 goes between neighboring parts but not
        // after the last one.
        String text = strings[numbers[13]];
        for (int i = numbers[0]; isLess(i, parts.size()); ++i) {
            text += parts.get(i);
            if (notEqual(i + numbers[1], parts.size())) text += strings[numbers[14]];
        }
        
        return text;
    }
    
    /**
     * Runs the same steps as toStringTime, but reads its labels, empty result, prefix and
     * separator from table entries 14 to 20.
     */
    public static String toStringTimeEng(long millis) {
        
        ArrayList<String> parts = new ArrayList<>();
        
        if (isNotNegative(compareMillisAlt(millis, day))) {
            int days = (int) (millis / day);
            
            parts.add("" + days + strings[numbers[15]]);
            millis %= day;
        }
        if (isNotNegative(compareMillisAlt(millis, hour))) {
            int hours = (int) (millis / hour);
            millis %= hour;
            
            parts.add("" + hours + strings[numbers[16]]);
        }
        if (isNotNegative(compareMillisAlt(millis, minute))) {
            int minutes = (int) (millis / minute);
            millis %= minute;
            
            parts.add("" + minutes + strings[numbers[17]]);
        }
        if (isNotNegative(compareMillisAlt(millis, sec))) {
            int secs = (int) (millis / sec);
            parts.add("" + secs + strings[numbers[18]]);
        }
        
        if (isNonZero(parts.isEmpty() ? 1 : 0)) return strings[numbers[19]];
        
        String text = strings[numbers[20]];
        for (int i = numbers[0]; isLess(i, parts.size()); ++i) {
            text += parts.get(i);
            if (notEqual(i + numbers[1], parts.size())) text += strings[numbers[21]];
        }
        
        return text;
    }
    
    public static long toMilliSec(String time) {
        
        // Lowercases the input, then splits it with entry 0 as a regex. The first piece must parse
        // as a long, otherwise NumberFormatException is thrown. A missing second piece throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = time.toLowerCase().split(strings[numbers[0]]);
        long amount = Long.parseLong(parts[numbers[0]]);
        String type = parts[numbers[1]];
        
        // Each hash test is a quick filter, and equals then confirms the match against a table
        // entry.
        int hash = type.hashCode();
        
        // Trace: hash 115 gives unit 0 (seconds), 109 gives 1 (minutes), 104 gives 2 (hours), 100
        // gives 3 (days), 119 gives 4 (weeks) and 3490 gives 5 (months); otherwise unit stays -1.
        int unit = numbers[2];
        if (hash == 100) if (isNonZero((type.equals(strings[numbers[5]])) ? 1 : 0))
            unit = numbers[4];
        if (hash == 104) if (isNonZero((type.equals(strings[numbers[4]])) ? 1 : 0))
            unit = numbers[3];
        if (hash == 109) if (isNonZero((type.equals(strings[numbers[3]])) ? 1 : 0))
            unit = numbers[1];
        if (hash == 115) if (isNonZero((type.equals(strings[numbers[1]])) ? 1 : 0))
            unit = numbers[0];
        if (hash == 119) if (isNonZero((type.equals(strings[numbers[6]])) ? 1 : 0))
            unit = numbers[5];
        if (hash == 3490) if (isNonZero((type.equals(strings[numbers[7]])) ? 1 : 0))
            unit = numbers[6];
        
        // Example: amount 5 with unit 2 returns 5 * 3600000 = 18000000. A product beyond the long
        // range wraps around without an error.
        switch (unit) {
            case 0: {
                return amount * sec;
            }
            case 1: {
                return amount * minute;
            }
            
            case 2: {
                return amount * hour;
            }
            case 3: {
                return amount * day;
            }
            case 4: {
                return amount * week;
            }
            case 5: {
                return amount * mo;
            }
        }
        
        // Reached only when unit stays -1, so an unrecognized unit word yields 0 rather than an
        // exception.
        return 0;
    }
    
    private static boolean isNonZero(int a) {
        return a != 0;
    }
    
    private static boolean notEqual(int a, int b) {
        return a != b;
    }
    
    private static boolean isLess(int a, int b) {
        return a < b;
    }
    
    private static void initNumbers() {
        // Sized 24 so that index 23 can carry the string table length, 22.
        numbers = new int[24];
        numbers[0] = 0;
        numbers[1] = 1;
        numbers[2] = -1;
        numbers[3] = 2;
        numbers[4] = 3;
        numbers[5] = 4;
        numbers[6] = 5;
        numbers[7] = 6;
        numbers[8] = 7;
        numbers[9] = 8;
        numbers[10] = 9;
        numbers[11] = 10;
        numbers[12] = 11;
        numbers[13] = 12;
        numbers[14] = 13;
        numbers[15] = 14;
        numbers[16] = 15;
        numbers[17] = 16;
        numbers[18] = 17;
        numbers[19] = 18;
        numbers[20] = 19;
        numbers[21] = 20;
        numbers[22] = 21;
        numbers[23] = 22;
    }
    
    private static void initStrings() {
        // Each index from 0 to 21 is assigned exactly once; index 2 is reached through numbers[3].
        strings = new String[numbers[23]];
        strings[numbers[0]] = decodeXor(
                "",
                "");
        strings[numbers[1]] = decryptCipher(
                "",
                "");
        strings[numbers[3]] = decodeXor(
                "",
                "");
        strings[numbers[4]] = decryptDes(
                "",
                "");
        strings[numbers[5]] = decodeXor(
                "",
                "");
        strings[numbers[6]] = decodeXor(
                "",
                "");
        strings[numbers[7]] = decryptCipher(
                "",
                "");
        strings[numbers[8]] = decryptCipher(
                "",
                "");
        strings[numbers[9]] =
                decryptDes(
                        "",
                        "");
        strings[numbers[10]] =
                decryptDes(
                        "",
                        "");
        strings[numbers[11]] = decryptCipher(
                "",
                "");
        strings[numbers[12]] = decryptCipher(
                "",
                "");
        strings[numbers[13]] =
                decryptDes(
                        "",
                        "");
        strings[numbers[14]] =
                decryptDes(
                        "",
                        "");
        strings[numbers[15]] = decryptCipher(
                "",
                "");
        strings[numbers[16]] = decryptCipher(
                "",
                "");
        strings[numbers[17]] = decryptCipher(
                "",
                "");
        strings[numbers[18]] =
                decryptDes(
                        "",
                        "");
        strings[numbers[19]] = decodeXor(
                "",
                "");
        strings[numbers[20]] = decryptCipher(
                "",
                "");
        strings[numbers[21]] = decodeXor(
                "",
                "");
        strings[numbers[22]] = decodeXor(
                "",
                "");
    }
    
    private static String decodeXor(String str, String key) {
        // Decodes the Base64 text into UTF-8 characters first, and the XOR is applied to those
        // characters rather than to raw bytes.
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int index = numbers[0];
        char[] charArray;
        int length = (charArray = str.toCharArray()).length;
        for (int i = numbers[0]; isLess(i, length); ++i) {
            char c = charArray[i];
            // The key index wraps with modulo, so a key shorter than the text repeats from its
            // start.
            sb.append((char) (c ^ keyArray[index % keyArray.length]));
            ++index;
        }
        return String.valueOf(sb);
    }
    
    private static String decryptDes(String data, String key) {
        try {
            // The digest is cut to numbers[9], which is 8 bytes, the length a DES key needs. The
            // mode numbers[3] is 2, the value of Cipher.DECRYPT_MODE.
            SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[3], k);
            byte[] bytes = cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    private static String decryptCipher(String data, String key) {
        try {
            // Unlike decryptDes, this uses the whole digest as the key, without cutting it to a
            // fixed length.
            SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[3], k);
            byte[] bytes = cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // As in decryptDes, a failure is printed and null is returned, so a later use of that
            // table entry can fail with a NullPointerException or show the text "null" in a label.
            e.printStackTrace();
        }
        return null;
    }
    
}
