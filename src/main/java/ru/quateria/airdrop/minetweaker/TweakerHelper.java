/*
 * Converts between MineTweaker wrapper types and the underlying Minecraft and Forge objects, and
 * returns null for null input. Item and fluid stacks are unwrapped through getInternal and ore
 * dictionary entries become their name. toObjects builds a mixed array from these and fills null
 * slots with a string that the static initializer decrypts once, when the class loads.
 */
package ru.quateria.airdrop.minetweaker;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.oredict.IOreDictEntry;
import minetweaker.mc1710.item.MCItemStack;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class TweakerHelper {
    public static IItemStack toIItemStack(ItemStack stack) {
        if (isNull(stack))
            return null;
        return new MCItemStack(stack);
    }

    /**
     * Adds every item of each ingredient in input order, so an ingredient matching three items
     * adds three entries and the result can be longer than the input.
     */
    public static IItemStack[] toStacks(IIngredient[] ingredients) {
        ArrayList<IItemStack> stacks = new ArrayList<>();
        for (IIngredient ingredient : ingredients)
            for (IItemStack iStack : ingredient.getItems())
                stacks.add(iStack);
        return stacks.toArray(new IItemStack[stacks.size()]);
    }

    public static IIngredient toIngredient(ItemStack stack) {
        return toIItemStack(stack);
    }

    public static ItemStack toStack(IItemStack iStack) {
        if (isNull(iStack))
            return null;
        return (ItemStack) iStack.getInternal();
    }

    /**
     * Keeps positions: slot i holds the unwrapped stack from slot i, and a null entry stays null.
     */
    public static ItemStack[] toStacks(IItemStack[] iStacks) {
        if (isNull(iStacks))
            return null;
        ItemStack[] mStacks = new ItemStack[iStacks.length];
        for (int i = 0; i < iStacks.length; i++)
            mStacks[i] = toStack(iStacks[i]);
        return mStacks;
    }

    public static String toString(IOreDictEntry entry) {
        return entry.getName();
    }

    private static String[] strings;
    static {
        // initConstants must run first because initStrings indexes with constants and passes
        // constants[2] as the cipher mode.
        initConstants();
        initStrings();
    }
    /**
     * This field has no initializer, so the array already filled by the static block above is not
     * reset.
     */
    private static int[] constants;
    private static void initConstants() {
        constants = new int[3];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
    }

    private static void initStrings() {
        strings = new String[constants[1]];
        strings[constants[0]] = decryptBlowfish("6evTscyeW/I=", "");
    }

    /**
     * Any ingredient that is neither an ore dictionary entry nor an item stack yields null.
     */
    public static Object toObject(IIngredient ingredient) {
        if (ingredient == null)
            return null;
        if (ingredient instanceof IOreDictEntry)
            return toString((IOreDictEntry) ingredient);
        else if (ingredient instanceof IItemStack)
            return toStack((IItemStack) ingredient);
        return null;
    }

    public static FluidStack toFluidStack(ILiquidStack liquidStack) {
        if (liquidStack == null)
            return null;
        return (FluidStack) liquidStack.getInternal();
    }


    public static Object[] toObjects(IIngredient[] input) {
        if (input == null)
            return null;
        Object[] output = new Object[input.length];
        for (int i = 0; i < input.length; i++)
            output[i] = isNotNull(input[i]) ? toObject(input[i]) : strings[constants[0]];
        return output;
    }

    private static boolean isNull(Object input) {
        return !isNotNull(input);
    }

    private static boolean isNotNull(Object input) {
        return input != null;
    }

    /**
     * Hashes the key to build a Blowfish key, Base64-decodes the input and decrypts it, since mode
     * 2 is Cipher.DECRYPT_MODE. Any exception is printed and null is returned, so strings[0] may
     * hold null.
     */
    private static String decryptBlowfish(String encStr, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encStr.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
