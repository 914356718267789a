/*
 * Loads the mod through the test host and checks what registration left in the registries, then
 * checks that per-player data survives a respawn. TestGame.load runs the loader only on its first
 * call in the JVM, so these checks see the state of whichever test loaded the mod first.
 */
package ru.quateria.airdrop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.relauncher.Side;

import java.time.LocalDate;

import minetweaker.MineTweakerAPI;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

import ru.quateria.airdrop.client.ClientProxy;
import ru.quateria.airdrop.entity.EntityAirdrop;
import ru.quateria.airdrop.entity.ExtendedPlayer;
import ru.quateria.airdrop.event.AirdropBeamsRenderer;
import ru.quateria.airdrop.event.CommonEvents;
import ru.quateria.airdrop.minetweaker.MineTweakerAirdrop;
import ru.quateria.airdrop.render.RenderAirdrop;

import software.bernie.geckolib3.GeckoLib;

class LoadTest {

    @Test
    void loadingAsTheClientRegistersTheMod() throws Exception {
        // The loader creates Main, fills its instance and proxy fields for the client side and
        // runs preInit, init and postInit in that order.
        TestGame.load(Side.CLIENT);

        assertInstanceOf(Main.class, Main.Instance);
        assertInstanceOf(ClientProxy.class, Main.proxy);
        EntityRegistry.EntityRegistration airdrop = EntityRegistry.registrations.get(EntityAirdrop.class);
        // The airdrop entity must be registered under mod id 0 by this mod's instance, with
        // tracking range 160, update frequency 10 and velocity updates on.
        assertEquals(0, airdrop.modId);
        assertSame(Main.Instance, airdrop.mod);
        assertEquals(160, airdrop.trackingRange);
        assertEquals(10, airdrop.updateFrequency);
        assertTrue(airdrop.sendsVelocityUpdates);
        // Only the map's values are searched, so any key will do as long as one entry holds both
        // numbers.
        assertTrue(EntityList.field_75627_a.values().stream()
                .anyMatch(egg -> egg.field_75611_b == 0xC941 && egg.field_75612_c == 0xCCD3));
        assertInstanceOf(RenderAirdrop.class, RenderingRegistry.renderers.get(EntityAirdrop.class));
        // This is the script name that MineTweakerAirdropTest calls its methods on.
        assertSame(MineTweakerAirdrop.class, MineTweakerAPI.classes.get("mods.airdrops.airdrop"));
        assertTrue(GeckoLib.hasInitialized);
        // Each handler must be registered on both FML's bus and Forge's, the way EventRegistrar
        // puts each class it is handed on both.
        for (EventBus bus : new EventBus[]{FMLCommonHandler.instance().bus(), MinecraftForge.EVENT_BUS}) {
            assertTrue(bus.listeners.stream().anyMatch(CommonEvents.class::isInstance));
            assertTrue(bus.listeners.stream().anyMatch(AirdropBeamsRenderer.class::isInstance));
        }
    }

    @Test
    void playerDataIsAttachedAndCopiedOnRespawn() throws Exception {
        TestGame game = new TestGame();
        ExtendedPlayer data = ExtendedPlayer.get(game.player);
        data.setPlayingTime(12345L);
        data.setSpawnedHours(3);
        data.setResetTimeDay(LocalDate.of(2026, 12, 1));

        // The three fields set on the old player must read back unchanged from the new entity that
        // respawnPlayer returns.
        EntityPlayerMP respawned = game.server.respawnPlayer(game.player, true);

        ExtendedPlayer copied = ExtendedPlayer.get(respawned);
        assertEquals(12345L, copied.getPlayingTime());
        assertEquals(3, copied.getSpawnedHours());
        assertEquals(LocalDate.of(2026, 12, 1), copied.getResetTimeDay());
    }
}
