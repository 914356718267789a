/*
 * Forge mod entry point that records which side it runs on and passes each loading phase to the
 * side-specific proxy. The static initializer fills an integer index table, then a string table
 * read through those indices, and takes the mod name, id and version from it. FML calls preInit,
 * Init and postInit in that order. Init also starts GeckoLib once the proxy has registered its
 * content.
 */
package ru.quateria.airdrop;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.ZoneId;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.airdrop.common.CommonProxy;

import software.bernie.geckolib3.GeckoLib;

@Mod(modid = "airdrop", name = "Airdrop", version = "1.1.1")
public class Main {
    
    public static final String VERSION;
    public static final String MODID;
    public static final String MODNAME;

    @Mod.Instance(value = "airdrop")
    public static Main Instance;

    /**
     * FML injects ClientProxy on the client and CommonProxy on a dedicated server, so the calls
     * below run side-specific code.
     */
    @SidedProxy(serverSide = "ru.quateria.airdrop.common.CommonProxy", clientSide = "ru.quateria.airdrop.client.ClientProxy")
    public static CommonProxy proxy;

    private boolean isServer;
    private boolean isClient;

    public Main() {
        // The side is read once at construction; the lifecycle handlers and the GeckoLib call
        // depend on these flags.
        this.isServer = FMLCommonHandler.instance().getSide().isServer();
        this.isClient = FMLCommonHandler.instance().getSide().isClient();
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
        if (isClient) {

        }
    }

    @Mod.EventHandler
    public void Init(FMLInitializationEvent event) {
    	proxy.Init();
    	// GeckoLib is initialised after proxy.Init, so entity and recipe registration come first,
    	// and it is told whether this is the client.
    	GeckoLib.initialize(isClient);
        if (isClient) {

        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        if (isClient) {

        }
        // The proxy's postInit runs last, after the client-only block.
        proxy.postInit();
    }

    private static final ZoneId TIME_ZONE;

    private static String[] strings;
    private static int[] ints;


    public static ZoneId getTIME_ZONE() {
        return TIME_ZONE;
    }

    static {
        // initInts must run first: initStrings takes its array size and slot indices from ints, so
        // reversing the calls would fail on a null array.
        initInts();
        initStrings();

            // With ints holding 0, 1 and 2, these read strings[0], strings[1] and strings[2].
            MODNAME = strings[ints[0]];
            MODID = strings[ints[1]];
            VERSION = strings[ints[2]];
            // The zone is fixed at class load and does not follow later changes to the JVM
            // default.
            TIME_ZONE = ZoneId.systemDefault();
    }

    private static void initStrings() {
        // ints[4] is 4, giving slots 0 to 3.
        strings = new String[ints[4]];

            strings[ints[0]] = decryptString("", "");
            strings[ints[1]] = decryptXor("", "");
            strings[ints[2]] = decryptString("", "");
            strings[ints[3]] = decryptXor("", "");
    }

    /**
     * Derives the key by hashing the secret's UTF-8 bytes, Base64-decodes the input and runs the
     * cipher in mode ints[2] (2, Cipher.DECRYPT_MODE). On any exception it prints the stack trace
     * and returns null.
     */
    private static String decryptString(String strToDecrypt, String secret) {
            try {
                SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");

                Cipher cipher = Cipher.getInstance("");
                cipher.init(ints[2], secretKey);

                return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        return null;
    }

    /**
     * Base64-decodes the input, then XORs each character with the key character at the same
     * position modulo the key length. With a 3-character key, the fifth input character (j = 4)
     * uses key[1].
     */
    private static String decryptXor(String string, String key) {
            string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

            StringBuilder sb = new StringBuilder();
            char ch[] = key.toCharArray();
            int j = ints[0];

            for (char c : string.toCharArray()) {
                sb.append((char) (c ^ ch[j % ch.length]));
                j++;
            }

        return String.valueOf(sb);
    }

    // Index table used for the string lookups and the cipher mode
    private static void initInts() {
        ints = new int[5];

            // ints[0] is first incremented to 1, but & 0 makes the stored value 0.
            ints[0] = ++ints[0] & 0;
            ints[1] = 1;
            ints[2] = 2;
            ints[3] = 3;
            ints[4] = 4;
    }
}
