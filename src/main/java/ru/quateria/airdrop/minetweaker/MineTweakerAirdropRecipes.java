/*
 * Holds the mutable airdrop config: a minimum and maximum drop count, the weekday and weekend
 * legendary chances, the allowed dimension IDs and two lists of item/chance entries. The getters
 * return the live list and array references, so callers such as MineTweakerAirdrop add and clear
 * entries in place, and CommonEvents reads the same objects. The constructor fills the defaults
 * from intConstants, which the static block sets up first.
 */
package ru.quateria.airdrop.minetweaker;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

public class MineTweakerAirdropRecipes {

    private int minDrop;
    private int maxDrop;
    private int weekdayChance;
    private int weekendChance;
    private int[] dimensions;
    private ArrayList<AirdropObject> defaultAirdropList;
    private ArrayList<AirdropObject> legendaryAirdropList;

    private static int[] intConstants;

    static {
        initIntConstants();
    }

    public MineTweakerAirdropRecipes() {
        this.defaultAirdropList = new ArrayList<AirdropObject>();
        this.legendaryAirdropList = new ArrayList<AirdropObject>();
        // A new int array is filled with zeros, so until setDimensionSpawns replaces it, only
        // dimension 0 can match, and only if the length is not zero.
        this.dimensions = new int[intConstants[0]];
        // Both chances start from the same default, just as minDrop and maxDrop share
        // intConstants[2] below.
        this.weekdayChance = intConstants[1];
        this.weekendChance = intConstants[1];
        this.minDrop = intConstants[2];
        this.maxDrop = intConstants[2];
    }

    /**
     * Returns the list itself, not a copy, so clearing or adding through the result changes this
     * config.
     */
    public ArrayList<AirdropObject> getDefaultAirdropList() {
        return this.defaultAirdropList;
    }

    public void setDefaultAirdropList(ArrayList<AirdropObject> list) {
        this.defaultAirdropList = list;
    }

    public ArrayList<AirdropObject> getLegendaryAirdropList() {
        return this.legendaryAirdropList;
    }

    public void setLegendaryAirdropList(ArrayList<AirdropObject> list) {
        this.legendaryAirdropList = list;
    }

    public int getWeekdayChance() {
        return this.weekdayChance;
    }

    public void setWeekdayChance(int weekdayChance) {
        this.weekdayChance = weekdayChance;
    }

    public int getWeekendChance() {
        return this.weekendChance;
    }

    public void setWeekendChance(int weekendChance) {
        this.weekendChance = weekendChance;
    }

    public int[] getDimensions() {
        return this.dimensions;
    }

    public void setDimensions(int[] dimensions) {
        // Keeps the caller's array reference, so later changes to that array show up here too.
        this.dimensions = dimensions;
    }

    public int getMinDrop() {
        return this.minDrop;
    }

    public void setMinDrop(int minDrop) {
        this.minDrop = minDrop;
    }

    public int getMaxDrop() {
        return this.maxDrop;
    }

    public void setMaxDrop(int maxDrop) {
        this.maxDrop = maxDrop;
    }

    /**
     * Pairs an item stack with a chance value. It has no equals, so lists compare entries by
     * identity.
     */
    public static class AirdropObject {
        private ItemStack stack;
        private int chance;

        public AirdropObject(ItemStack stack, int chance) {
            this.stack = stack;
            this.chance = chance;
        }

        /**
         * Leaves stack null and chance 0.
         */
        public AirdropObject() {
        }

        public ItemStack getStack() {
            return stack;
        }

        public int getChance() {
            return chance;
        }
    }

    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = 231 ^ 228;
        intConstants[1] = (0xf7 ^ 0xb7 ^ (0xfd ^ 0xb6)) & (0x17 ^ 0x65 ^ (0xd4 ^ 0xad) ^ -" ".length());
        intConstants[2] = 240 ^ 241;
    }
}
