/*
 * Drives EntityAirdrop through the test host's server and client worlds: falling to a fixed ground
 * height, landing, the owner's click that drops loot drawn from the MineTweaker recipe lists, the
 * open and idle animation flags, removal, and what the client copy receives. setUp rewrites the
 * recipe object before each test, because RecipesManager hands out one shared instance whose
 * settings would otherwise carry over.
 */
package ru.quateria.airdrop.entity;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.quateria.airdrop.TestGame;
import ru.quateria.airdrop.minetweaker.MineTweakerAirdropRecipes;
import ru.quateria.airdrop.minetweaker.MineTweakerAirdropRecipes.AirdropObject;
import ru.quateria.airdrop.minetweaker.RecipesManager;

class AirdropTest {
    private static final Item IRON = new Item("iron_ingot");
    private static final Item BREAD = new Item("bread");
    private static final Item DIAMOND = new Item("diamond");

    private TestGame game;
    private MineTweakerAirdropRecipes recipes;

    @BeforeEach
    void setUp() throws Exception {
        game = new TestGame();
        // Airdrops stop falling at this height, and the landing checks expect exactly 64.
        game.server.groundHeight = 64;
        recipes = RecipesManager.getInstance().mineTweakerAirdropRecipes;
        recipes.setDimensions(new int[]{0});
        recipes.setMinDrop(2);
        recipes.setMaxDrop(4);
        // Iron weighs 3 and bread 1 among normal drops, and legendary drops can only be diamonds.
        recipes.setDefaultAirdropList(new ArrayList<>(Arrays.asList(
                new AirdropObject(new ItemStack(IRON, 8), 3), new AirdropObject(new ItemStack(BREAD, 4), 1))));
        recipes.setLegendaryAirdropList(new ArrayList<>(Arrays.asList(new AirdropObject(new ItemStack(DIAMOND, 1), 1))));
    }

    private static <T> List<T> all(World world, Class<T> type) {
        return world.field_72996_f.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    private List<Item> itemsDropped() {
        return all(game.server, EntityItem.class).stream().map(item -> item.func_92059_d().func_77973_b()).collect(Collectors.toList());
    }

    /**
     * The flags are set before func_72838_d so that the client copy has them at once, as the
     * client-copy test checks.
     */
    private EntityAirdrop spawn(boolean legendary, boolean landed) {
        EntityAirdrop airdrop = new EntityAirdrop(game.server);
        airdrop.func_70107_b(20, 200, 20);
        airdrop.setOwner("Steve");
        airdrop.setLegendary(legendary);
        airdrop.setLanded(landed);
        game.server.func_72838_d(airdrop);
        return airdrop;
    }

    private void land(EntityAirdrop airdrop) {
        // This runs at most 2000 ticks and stops as soon as the airdrop lands; the assert fails if
        // it is still in the air.
        for (int tick = 0; tick < 2000 && !airdrop.isLanded(); tick++) {
            game.tick(1);
        }
        assertTrue(airdrop.isLanded());
    }

    @Test
    void anAirdropFallsLandsOpensForItsOwnerAndGoes() {
        // Play time one tick short of the hour, followed by one tick, makes the hourly airdrop
        // appear on both sides.
        game.playTillTheHour();
        EntityAirdrop airdrop = all(game.server, EntityAirdrop.class).get(0);
        EntityAirdrop copy = all(game.client, EntityAirdrop.class).get(0);

        land(airdrop);
        assertEquals(64, airdrop.field_70163_u);
        assertEquals(64, copy.field_70163_u);
        assertTrue(copy.isShouldPlayLandingAnimation());

        game.moveTo(airdrop.field_70165_t, 64, airdrop.field_70161_v);
        assertTrue(airdrop.func_130002_c(game.player));
        List<Item> items = itemsDropped();
        // The count stays within the set minimum of 2 and maximum of 4, both included.
        assertTrue(items.size() >= 2 && items.size() <= 4, items.toString());
        assertTrue(items.stream().allMatch(item -> item == IRON || item == BREAD), items.toString());
        assertTrue(copy.isShouldPlayOpenAnimation());

        // Counting ticks from the click, the idle flag is still off after 39 ticks and on after
        // 40.
        game.tick(39);
        assertFalse(copy.isShouldPlayIdleAnimation());
        game.tick(1);
        assertTrue(copy.isShouldPlayIdleAnimation());

        // After 39 + 1 + 1159 = 1199 ticks from the click the airdrop is still there; the 1200th
        // tick removes it from both worlds.
        game.tick(1200 - 41);
        assertTrue(game.server.field_72996_f.contains(airdrop));
        game.tick(1);
        assertFalse(game.server.field_72996_f.contains(airdrop));
        assertFalse(game.client.field_72996_f.contains(copy));
    }

    @Test
    void onlyTheOwnersFirstClickAfterLandingDropsLoot() {
        EntityAirdrop airdrop = spawn(false, false);
        // A click before landing still returns true but drops nothing.
        assertTrue(airdrop.func_130002_c(game.player));
        assertTrue(itemsDropped().isEmpty());

        land(airdrop);
        EntityPlayerMP other = new EntityPlayerMP(game.server, "Alex");
        game.server.func_72838_d(other);
        // A player other than the owner gets true and no loot.
        assertTrue(airdrop.func_130002_c(other));
        assertTrue(itemsDropped().isEmpty());

        airdrop.func_130002_c(game.player);
        int dropped = itemsDropped().size();
        assertTrue(dropped >= 2);
        // A second click by the owner adds nothing, so the loot drops only once.
        airdrop.func_130002_c(game.player);
        assertEquals(dropped, itemsDropped().size());
    }

    @Test
    void aLegendaryAirdropDrawsFromTheLegendaryListOnly() {
        // Setting the minimum and maximum equal fixes the count at 10, so the test can count
        // exactly.
        recipes.setMinDrop(10);
        recipes.setMaxDrop(10);
        spawn(true, true).func_130002_c(game.player);

        assertEquals(10, itemsDropped().size());
        assertTrue(itemsDropped().stream().allMatch(item -> item == DIAMOND));
    }

    @Test
    void aDropOfWeightZeroIsNeverPicked() {
        recipes.setMinDrop(20);
        recipes.setMaxDrop(20);
        // With weights 0 and 1, twenty draws that all come out bread show that a zero weight is
        // never chosen.
        recipes.setDefaultAirdropList(new ArrayList<>(Arrays.asList(
                new AirdropObject(new ItemStack(IRON, 1), 0), new AirdropObject(new ItemStack(BREAD, 1), 1))));
        spawn(false, true).func_130002_c(game.player);

        assertEquals(20, itemsDropped().size());
        assertTrue(itemsDropped().stream().allMatch(item -> item == BREAD));
    }

    @Test
    void withNoGroundItGoesOnceBelowMinus15() {
        // A NaN ground leaves nothing to land on; one tick must remove the airdrop at -15.1 and
        // keep the one at -14.9.
        game.server.groundHeight = Double.NaN;
        EntityAirdrop above = spawn(false, false);
        above.func_70107_b(0, -14.9, 0);
        EntityAirdrop below = spawn(false, false);
        below.func_70107_b(0, -15.1, 0);
        game.tick(1);

        assertTrue(game.server.field_72996_f.contains(above));
        assertFalse(game.server.field_72996_f.contains(below));
    }

    @Test
    void theClientCopyComesWithTheServersOwnerLegendaryAndLanded() {
        spawn(true, true);
        // The client copy is looked up in the client world's list and is not created by the test.
        EntityAirdrop copy = all(game.client, EntityAirdrop.class).get(0);

        assertEquals("Steve", copy.getOwner());
        assertTrue(copy.isLegendary());
        assertTrue(copy.isLanded());
        assertSame(game.client, copy.field_70170_p);
    }

    @Test
    void anAirdropWithNoOwnerReachesTheClientAndSaves() {
        // No owner is set here, so both the client copy and func_70014_b run with no owner.
        EntityAirdrop airdrop = new EntityAirdrop(game.server);
        game.server.func_72838_d(airdrop);

        assertEquals(1, all(game.client, EntityAirdrop.class).size());
        assertDoesNotThrow(() -> airdrop.func_70014_b(new NBTTagCompound()));
    }
}
