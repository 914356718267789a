/*
 * Attaches per-player ExtendedPlayer data and carries it over when a player entity is recreated.
 * On every server-side player tick, it adds to the player's play time for the current day and, for
 * each full hour reached, may drop an airdrop entity near them. The drop happens only in
 * dimensions listed in the shared RecipesManager config, which also gives the legendary odds for
 * the day. Both static arrays are filled in the static block, and the int array must come first
 * because the string setup and both decoders index into it.
 */
package ru.quateria.airdrop.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;
import java.util.stream.IntStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.airdrop.Main;
import ru.quateria.airdrop.entity.EntityAirdrop;
import ru.quateria.airdrop.entity.ExtendedPlayer;
import ru.quateria.airdrop.minetweaker.MineTweakerAirdropRecipes;
import ru.quateria.airdrop.minetweaker.RecipesManager;
import ru.quateria.airdrop.packet.PacketAddBeam;
import ru.quateria.airdrop.packet.PacketPlaySound;
import ru.quateria.airdrop.utils.TimeUtils;

@RegistryEvent
public class CommonEvents {

    /**
     * Holds the property keys read in onPlayerConstructing; a slot stays null if its decoder
     * fails.
     */
    private static String[] stringConstants;
    /**
     * Slots 0 and 1 index stringConstants, slot 2 is both that array's length and the Cipher mode,
     * and slot 3 is the DES key length in bytes.
     */
    private static int[] intConstants;

    static {
        // The order matters: initStringConstants sizes and indexes its array from intConstants, so
        // swapping these two calls would throw a NullPointerException while the class loads.
        initIntConstants();
        initStringConstants();
    }

    @SubscribeEvent
    public void onClonePlayer(PlayerEvent.Clone event) {
        EntityPlayer originalPlayer = event.original;
        ExtendedPlayer newExtended = ExtendedPlayer.get(event.entityPlayer);
        // Copies the old entity's counters into the new one, so play time, the reset day and the
        // number of spawned hours survive the recreation instead of starting over.
        newExtended.copyNBT(ExtendedPlayer.get(originalPlayer));
    }

    @SubscribeEvent
    public void onPlayerConstructing(EntityEvent.EntityConstructing event) {
        EntityPlayer player = null;
        // The && short-circuits, so the cast and assignment to player only run once instanceof has
        // passed. Properties are registered only when none exist yet under the looked-up key.
        if (isNonZero(event.entity instanceof EntityPlayer ? 1 : 0) &&
                isNull((player = (EntityPlayer) event.entity)
                        .getExtendedProperties(stringConstants[intConstants[0]]))) {
            player.registerExtendedProperties(
                    stringConstants[intConstants[1]],
                    new ExtendedPlayer(player));
        }
    }

    // Counts the player's play time of the day; each full hour of it spawns an airdrop for them
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        EntityPlayer player = event.player;
        if (event.phase != TickEvent.Phase.END || player.field_70170_p.field_72995_K) return;
        ExtendedPlayer data = ExtendedPlayer.get(player);
        LocalDate today = LocalDate.now(Main.getTIME_ZONE());
        // LocalDate.equals returns false for null, so a player with no stored day is reset on
        // their first tick as well. A new calendar day in Main's time zone clears both counters.
        if (!today.equals(data.getResetTimeDay())) {
            data.setResetTimeDay(today);
            data.setPlayingTime(0);
            data.setSpawnedHours(0);
        }
        // Adds one tick's share of TimeUtils.sec, since the game runs twenty ticks per second. The
        // division is integer, so any remainder below 20 is dropped.
        data.setPlayingTime(data.getPlayingTime() + TimeUtils.sec / 20);
        // Only one hour is counted per tick. For example, with a play time of 2.5 hours and
        // spawnedHours at 1, 2 > 1 raises spawnedHours to 2, and the next tick sees 2 > 2 as
        // false.
        if (data.getPlayingTime() / TimeUtils.hour > data.getSpawnedHours()) {
            data.setSpawnedHours(data.getSpawnedHours() + 1);
            MineTweakerAirdropRecipes recipes = RecipesManager.getInstance().mineTweakerAirdropRecipes;
            // The hour is used up even when the player's dimension is not listed, so no drop is
            // made for it later.
            if (IntStream.of(recipes.getDimensions()).anyMatch(dimension -> dimension == player.field_71093_bK)) {
                DayOfWeek day = today.getDayOfWeek();
                // The day of the week comes from the same zoned date, so the weekend starts at
                // midnight in Main's time zone.
                boolean weekend = day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY;
                spawnAirdrop((EntityPlayerMP) player, weekend ? recipes.getWeekendChance() : recipes.getWeekdayChance());
            }
        }
    }

    private static void spawnAirdrop(EntityPlayerMP player, int legendaryChance) {
        World world = player.field_70170_p;
        Random rand = world.field_73012_v;
        // nextInt(17) gives 0..16, so each axis moves 16..32 blocks in a random direction. For
        // example, a false nextBoolean and nextInt 5 give x - 21.
        double x = player.field_70165_t + (rand.nextBoolean() ? 1 : -1) * (16 + rand.nextInt(17));
        double z = player.field_70161_v + (rand.nextBoolean() ? 1 : -1) * (16 + rand.nextInt(17));
        EntityAirdrop airdrop = new EntityAirdrop(world);
        airdrop.func_70107_b(x, 200, z);
        airdrop.setOwner(player.func_70005_c_());
        // nextInt(100) gives 0..99, so a chance of 25 makes about one drop in four legendary, 0
        // makes none legendary, and 100 or more makes every drop legendary.
        airdrop.setLegendary(rand.nextInt(100) < legendaryChance);
        world.func_72838_d(airdrop);
        // The beam packet goes only to the owning player and carries the same coordinates,
        // dimension and legendary flag as the spawned entity.
        new PacketAddBeam(new AirdropSpawn(airdrop.getOwner(), x, z, player.field_71093_bK, airdrop.isLegendary())).sendToPlayer(player);
        new PacketPlaySound("random.levelup").sendToPlayer(player);
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    // Base64-decodes the input, then XORs it with the key characters
    private static String decodeXor(String encoded, String key) {
        // The decoded bytes are turned into UTF-8 characters before the XOR, so the key is applied
        // per char, not per byte. The key wraps around through the modulo.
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
            // Arrays.copyOf cuts the digest down, or pads it with zeros, to intConstants[3] bytes
            // for the DES key.
            SecretKeySpec skeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], skeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and yields null, which is then stored into the calling slot.
            e.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        // Each slot is set from constant arithmetic; see the stringConstants and intConstants
        // fields for which slot is used how.
        intConstants[0] = (64 + 55 - 78 + 140 ^ 14 + 37 - -4 + 118) &
                (0x5f ^ 0xa ^ (0xdc ^ 0x91) ^ -" ".length());
        intConstants[1] = 0x7d ^ 0x7c;
        intConstants[2] = 0xfd ^ 0xff;
        intConstants[3] = 0x4c ^ 0x44;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[2]];
        // Fills the two slots that onPlayerConstructing reads when checking and registering player
        // properties.
        stringConstants[intConstants[0]] = decryptDes("", "");
        stringConstants[intConstants[1]] = decodeXor("", "");
    }
}
