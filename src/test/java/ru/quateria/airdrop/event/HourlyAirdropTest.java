/*
 * Checks the hourly airdrop driven by play time: where it spawns, the counters in ExtendedPlayer,
 * the daily reset, dimension filtering, the legendary chance by weekday or weekend, and the beams
 * the client draws and removes. setUp sets both legendary chances to 0 and clears the static beam
 * list and the Tessellator's recorded draws, since both outlive a single test.
 */
package ru.quateria.airdrop.event;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.Tessellator;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.quateria.airdrop.Main;
import ru.quateria.airdrop.TestGame;
import ru.quateria.airdrop.entity.EntityAirdrop;
import ru.quateria.airdrop.entity.ExtendedPlayer;
import ru.quateria.airdrop.minetweaker.MineTweakerAirdropRecipes;
import ru.quateria.airdrop.minetweaker.RecipesManager;
import ru.quateria.airdrop.utils.TimeUtils;

class HourlyAirdropTest {
    private static final int[] WHITE = {255, 255, 255};
    private static final int[] ORANGE = {255, 165, 0};

    /**
     * Today's date in the mod's time zone, the same zone playTillTheHour uses for the reset day.
     */
    private final LocalDate today = LocalDate.now(Main.getTIME_ZONE());
    private TestGame game;
    private ExtendedPlayer data;
    private MineTweakerAirdropRecipes recipes;

    @BeforeEach
    void setUp() throws Exception {
        game = new TestGame();
        data = ExtendedPlayer.get(game.player);
        recipes = RecipesManager.getInstance().mineTweakerAirdropRecipes;
        recipes.setDimensions(new int[]{0});
        recipes.setWeekdayChance(0);
        recipes.setWeekendChance(0);
        AirdropBeamsRenderer.airdropSpawns.clear();
        Tessellator.field_78398_a.draws.clear();
    }

    private List<EntityAirdrop> airdrops() {
        return game.server.field_72996_f.stream().filter(EntityAirdrop.class::isInstance)
                .map(EntityAirdrop.class::cast).collect(Collectors.toList());
    }

    /** The colour of the beam drawn first in the next frame. */
    private int[] beamColour() {
        // The draws are cleared first so that index 0 is the first draw of this frame; callers
        // compare only the first three entries, because the fourth is the alpha that the fade test
        // checks.
        Tessellator.field_78398_a.draws.clear();
        game.mc.renderFrame(0.0F);
        return Tessellator.field_78398_a.draws.get(0).colour;
    }

    @Test
    void anHourOfPlaySpawnsAnAirdropWithItsBeamAndSound() {
        game.moveTo(100, 64, -100);
        game.playTillTheHour();

        List<EntityAirdrop> airdrops = airdrops();
        assertEquals(1, airdrops.size());
        EntityAirdrop airdrop = airdrops.get(0);
        assertEquals("Steve", airdrop.getOwner());
        double dx = Math.abs(airdrop.field_70165_t - 100), dz = Math.abs(airdrop.field_70161_v + 100);
        // Measured from the player at (100, -100), the airdrop lies 16 to 32 blocks away on each
        // of x and z, at height 200.
        assertTrue(dx >= 16 && dx <= 32 && dz >= 16 && dz <= 32, dx + ", " + dz);
        assertEquals(200, airdrop.field_70163_u);
        assertEquals(1, data.getSpawnedHours());

        // One beam record is added per spawn, and it mirrors the airdrop's x, z, dimension and
        // legendary flag.
        assertEquals(1, AirdropBeamsRenderer.airdropSpawns.size());
        AirdropSpawn spawn = AirdropBeamsRenderer.airdropSpawns.get(0);
        assertEquals(airdrop.field_70165_t, spawn.getSpawnX());
        assertEquals(airdrop.field_70161_v, spawn.getSpawnZ());
        assertEquals(airdrop.field_71093_bK, spawn.getDimensionID());
        assertEquals(airdrop.isLegendary(), spawn.isLegendary());
        assertEquals(Collections.singletonList("random.levelup"), game.clientPlayer.soundsPlayed);
        assertArrayEquals(WHITE, Arrays.copyOf(beamColour(), 3));
    }

    @Test
    void aNewDayRestartsPlayTimeAndHours() {
        data.setResetTimeDay(today.minusDays(1));
        data.setPlayingTime(3 * TimeUtils.hour);
        data.setSpawnedHours(3);
        // One tick on a new day leaves play time at one tick's worth, TimeUtils.sec / 20, rather
        // than three hours plus a tick.
        game.tick(1);

        assertEquals(today, data.getResetTimeDay());
        assertEquals(TimeUtils.sec / 20, data.getPlayingTime());
        assertEquals(0, data.getSpawnedHours());
        assertTrue(airdrops().isEmpty());
    }

    @Test
    void aDimensionThatIsNotListedGetsNoAirdropButTheHourCounts() {
        // Dimension 1 is not in the list {0} set in setUp, so the hour is used up without an
        // airdrop, beam or sound.
        game.player.field_71093_bK = 1;
        game.playTillTheHour();

        assertEquals(1, data.getSpawnedHours());
        assertTrue(airdrops().isEmpty());
        assertTrue(AirdropBeamsRenderer.airdropSpawns.isEmpty());
        assertTrue(game.clientPlayer.soundsPlayed.isEmpty());
    }

    @Test
    void legendaryFollowsTodaysChance() {
        // Which chance applies depends on the real day the test runs, so the expected results flip
        // on weekends.
        boolean weekend = today.getDayOfWeek() == DayOfWeek.SATURDAY || today.getDayOfWeek() == DayOfWeek.SUNDAY;
        recipes.setWeekdayChance(100);
        recipes.setWeekendChance(0);
        game.playTillTheHour();
        assertEquals(!weekend, airdrops().get(0).isLegendary());
        // A legendary airdrop's beam is orange and a normal one's is white.
        assertArrayEquals(weekend ? WHITE : ORANGE, Arrays.copyOf(beamColour(), 3));

        // playTillTheHour resets the spawned hours to 0, so clearing the airdrops and beams is
        // enough for a second spawn to be read at index 0.
        game.server.field_72996_f.removeAll(airdrops());
        AirdropBeamsRenderer.airdropSpawns.clear();
        recipes.setWeekdayChance(0);
        recipes.setWeekendChance(100);
        game.playTillTheHour();
        assertEquals(weekend, airdrops().get(0).isLegendary());
        assertArrayEquals(weekend ? ORANGE : WHITE, Arrays.copyOf(beamColour(), 3));
    }

    @Test
    void aBeamFadesInWithDistance() {
        // Two beams differ only in one coordinate, 23 against 48, with the player at the origin;
        // draw 0 must be fully opaque and draw 2 fully transparent.
        AirdropBeamsRenderer.airdropSpawns.add(new AirdropSpawn("Steve", 23, 0, 0, false));
        AirdropBeamsRenderer.airdropSpawns.add(new AirdropSpawn("Steve", 48, 0, 0, false));
        game.moveTo(0, 64, 0);
        game.mc.renderFrame(0.0F);

        List<Tessellator.Draw> draws = Tessellator.field_78398_a.draws;
        assertEquals(255, draws.get(0).colour[3]);
        assertEquals(0, draws.get(2).colour[3]);
    }

    @Test
    void aClientTickTakesAwayABeamWithinFiveBlocksInItsDimension() {
        AirdropSpawn near = new AirdropSpawn("Steve", 4, 0, 0, false);
        AirdropSpawn elsewhere = new AirdropSpawn("Steve", 4, 0, 1, false);
        AirdropSpawn far = new AirdropSpawn("Steve", 40, 0, 0, false);
        AirdropBeamsRenderer.airdropSpawns.add(near);
        AirdropBeamsRenderer.airdropSpawns.add(elsewhere);
        AirdropBeamsRenderer.airdropSpawns.add(far);
        game.moveTo(0, 64, 0);
        // Twenty client ticks must remove only near, which differs from elsewhere only in its
        // fourth argument, and must keep the other two in their order.
        for (int i = 0; i < 20; i++) {
            game.mc.runTick();
        }

        assertEquals(Arrays.asList(elsewhere, far), AirdropBeamsRenderer.airdropSpawns);
    }
}
