/*
 * Exposes the airdrop config to ZenScript as mods.airdrops.airdrop; RecipesManager registers the
 * class when it is built. The set and clear methods write straight into the shared
 * MineTweakerAirdropRecipes from RecipesManager, so MineTweaker cannot undo them. The add methods
 * go through MineTweakerAPI.apply with an ActionAirdropAdd, which appends an item/chance entry to
 * the default or legendary list and removes it again on undo.
 */
package ru.quateria.airdrop.minetweaker;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.airdrops.airdrop")
public final class MineTweakerAirdrop {
    private static int[] intConstants;

    static {
        initIntConstants();
    }

    @ZenMethod
    public static void setDimensionSpawns(int[] dimensions) {
        // Stores the given array itself; CommonEvents scans it each time an airdrop hour is
        // reached.
        RecipesManager.getInstance().mineTweakerAirdropRecipes.setDimensions(dimensions);
    }

    @ZenMethod
    public static void setWeekdayLegendaryChance(int chance) {
        RecipesManager.getInstance().mineTweakerAirdropRecipes.setWeekdayChance(chance);
    }

    @ZenMethod
    public static void setWeekendLegendaryChance(int chance) {
        RecipesManager.getInstance().mineTweakerAirdropRecipes.setWeekendChance(chance);
    }

    @ZenMethod
    public static void setMinMaxDropCount(int minDrop, int maxDrop) {
        // Both values are stored as given; nothing here checks that minDrop is no greater than
        // maxDrop.
        RecipesManager.getInstance().mineTweakerAirdropRecipes.setMinDrop(minDrop);
        RecipesManager.getInstance().mineTweakerAirdropRecipes.setMaxDrop(maxDrop);
    }

    @ZenMethod
    public static void addDefaultDrop(IItemStack stack, int chance) {
        MineTweakerAPI.apply(new ActionAirdropAdd(new MineTweakerAirdropRecipes.AirdropObject(TweakerHelper.toStack(stack),
                chance), intConstants[0] != 0));
    }

    @ZenMethod
    public static void addLegendaryDrop(IItemStack stack, int chance) {
        // intConstants[1] is " ".length(), which is 1, so this call always passes true and targets
        // the legendary list.
        MineTweakerAPI.apply(new ActionAirdropAdd(new MineTweakerAirdropRecipes.AirdropObject(TweakerHelper.toStack(stack),
                chance), intConstants[1] != 0));
    }

    @ZenMethod
    public static void clearDefaultDrop() {
        // Clears the list in place, so it also removes entries added by earlier actions; their
        // later undo then finds nothing to remove.
        RecipesManager.getInstance().mineTweakerAirdropRecipes.getDefaultAirdropList().clear();
    }

    @ZenMethod
    public static void clearLegendaryDrop() {
        RecipesManager.getInstance().mineTweakerAirdropRecipes.getLegendaryAirdropList().clear();
    }

    /**
     * Carries one entry and a list choice; the description name comes from the decoded constant
     * and the title from the stack's toString.
     */
    private static class ActionAirdropAdd extends IActionAdd {
        private final MineTweakerAirdropRecipes.AirdropObject airdropObject;
        private final boolean legendary;
        private static String[] stringConstants2;
        private static int[] intConstants2;

        static {
            initIntConstants2();
            initStringConstants2();
        }

        public ActionAirdropAdd(MineTweakerAirdropRecipes.AirdropObject airdropObject, boolean legendary) {
            // getStack() is read from the argument before any field is set; an AirdropObject made
            // with the no-argument constructor has a null stack and would throw here.
            super(stringConstants2[intConstants2[0]], airdropObject.getStack().toString());
            this.airdropObject = airdropObject;
            this.legendary = legendary;
        }

        public void apply() {
            if (isNonZero(legendary ? 1 : 0)) {
                // Adds to the end of the list, so the same entry can appear more than once if it
                // is applied repeatedly.
                RecipesManager.getInstance().mineTweakerAirdropRecipes.getLegendaryAirdropList().add(airdropObject);
            } else {
                RecipesManager.getInstance().mineTweakerAirdropRecipes.getDefaultAirdropList().add(airdropObject);
            }
        }

        public void undo() {
            if (isNonZero(legendary ? 1 : 0)) {
                // AirdropObject does not override equals, so remove drops the first element that
                // is this exact instance, never an equal-looking copy.
                RecipesManager.getInstance().mineTweakerAirdropRecipes.getLegendaryAirdropList().remove(airdropObject);
            } else {
                RecipesManager.getInstance().mineTweakerAirdropRecipes.getDefaultAirdropList().remove(airdropObject);
            }
        }

        private static boolean isNonZero(int i) {
            return i != 0;
        }

        // DES-decrypts a Base64 input with a key taken from the digest of the given key
        private static String decryptDes2(String encrypted, String key) {
            try {
                SecretKeySpec skeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                        .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants2[2]), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(intConstants2[3], skeySpec);
                return new String(cipher.doFinal(Base64.getDecoder()
                        .decode(encrypted.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        private static void initIntConstants2() {
            intConstants2 = new int[4];
            intConstants2[0] = (210 + 104 - 102 + 11 ^ 61 + 154 - 44 + 17) &
                    (0xf2 ^ 0x87 ^ (0x3d ^ 0x2b) ^ -(0xd2 ^ 0xd3));
            // " ".length() is 1, so stringConstants2 has one slot.
            intConstants2[1] = " ".length();
            intConstants2[2] = 0x81 ^ 0xc4 ^ (0xda ^ 0x97);
            intConstants2[3] = 0x89 ^ 0x8b;
        }

        private static void initStringConstants2() {
            stringConstants2 = new String[intConstants2[1]];
            stringConstants2[intConstants2[0]] = decryptDes2("", "");
        }
    }

    private static void initIntConstants() {
        intConstants = new int[2];
        // Slot 0 sets the legendary flag for addDefaultDrop; slot 1 does the same for
        // addLegendaryDrop.
        intConstants[0] = (0x75 ^ 0x1e ^ (0xff ^ 0xc4)) & (124 + 218 - 123 + 22 ^ 94 + 106 - 171 + 132 ^ -" ".length());
        intConstants[1] = " ".length();
    }
}
