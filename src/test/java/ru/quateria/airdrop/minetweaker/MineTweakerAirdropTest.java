/*
 * Calls the airdrop script methods by name, as a MineTweaker script would, and reads the results
 * back from the shared recipe object. Each test ends with a reload, which the second test shows
 * empties both drop lists.
 */
package ru.quateria.airdrop.minetweaker;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import minetweaker.MineTweakerImplementationAPI;
import minetweaker.mc1710.item.MCItemStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MineTweakerAirdropTest {
    private static final String AIRDROP = "mods.airdrops.airdrop";

    private final MineTweakerAirdropRecipes recipes = RecipesManager.getInstance().mineTweakerAirdropRecipes;

    @Test
    void scriptSettingsLandInTheRecipes() {
        MineTweakerImplementationAPI.call(AIRDROP, "setDimensionSpawns", (Object) new int[]{0, -1});
        MineTweakerImplementationAPI.call(AIRDROP, "setWeekdayLegendaryChance", 10);
        MineTweakerImplementationAPI.call(AIRDROP, "setWeekendLegendaryChance", 30);
        // The arguments are the minimum drop count first, then the maximum.
        MineTweakerImplementationAPI.call(AIRDROP, "setMinMaxDropCount", 2, 5);

        assertArrayEquals(new int[]{0, -1}, recipes.getDimensions());
        assertEquals(10, recipes.getWeekdayChance());
        assertEquals(30, recipes.getWeekendChance());
        assertEquals(2, recipes.getMinDrop());
        assertEquals(5, recipes.getMaxDrop());
    }

    @Test
    void dropsGoToTheirOwnListAndAReloadTakesThemOut() {
        ItemStack diamond = new ItemStack(new Item("diamond"), 1);
        ItemStack apple = new ItemStack(new Item("golden_apple"), 2);
        // Each drop keeps the very ItemStack inside the MCItemStack, and the number given becomes
        // its chance.
        MineTweakerImplementationAPI.call(AIRDROP, "addDefaultDrop", new MCItemStack(diamond), 5);
        MineTweakerImplementationAPI.call(AIRDROP, "addLegendaryDrop", new MCItemStack(apple), 7);

        assertEquals(1, recipes.getDefaultAirdropList().size());
        // assertSame checks for the object itself, not an equal copy.
        assertSame(diamond, recipes.getDefaultAirdropList().get(0).getStack());
        assertEquals(5, recipes.getDefaultAirdropList().get(0).getChance());
        assertEquals(1, recipes.getLegendaryAirdropList().size());
        assertSame(apple, recipes.getLegendaryAirdropList().get(0).getStack());

        // A reload removes every drop that scripts added, default and legendary alike.
        MineTweakerImplementationAPI.reload();
        assertTrue(recipes.getDefaultAirdropList().isEmpty());
        assertTrue(recipes.getLegendaryAirdropList().isEmpty());
    }

    @Test
    void eachClearEmptiesItsOwnListOnly() {
        MineTweakerImplementationAPI.call(AIRDROP, "addDefaultDrop", new MCItemStack(new ItemStack(new Item("stone"), 1)), 1);
        MineTweakerImplementationAPI.call(AIRDROP, "addLegendaryDrop", new MCItemStack(new ItemStack(new Item("gold"), 1)), 1);

        // Clearing one list must leave the other alone, and the test tries this in both
        // directions.
        MineTweakerImplementationAPI.call(AIRDROP, "clearDefaultDrop");
        assertTrue(recipes.getDefaultAirdropList().isEmpty());
        assertEquals(1, recipes.getLegendaryAirdropList().size());

        // A default drop is added again so that the legendary clear has a non-empty list beside it
        // to leave intact.
        MineTweakerImplementationAPI.call(AIRDROP, "addDefaultDrop", new MCItemStack(new ItemStack(new Item("stone"), 1)), 1);
        MineTweakerImplementationAPI.call(AIRDROP, "clearLegendaryDrop");
        assertTrue(recipes.getLegendaryAirdropList().isEmpty());
        assertEquals(1, recipes.getDefaultAirdropList().size());
    }

    @AfterEach
    void reloadScripts() {
        MineTweakerImplementationAPI.reload();
    }
}
