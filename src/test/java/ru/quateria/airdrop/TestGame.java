package ru.quateria.airdrop;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.time.LocalDate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

import ru.quateria.airdrop.entity.ExtendedPlayer;
import ru.quateria.airdrop.utils.TimeUtils;

/** Plays the host for a test: the mod loaded once as the client, a server world, the client's world and one player in both. */
public class TestGame {
    /**
     * This is shared by every test in the run: the first load fixes the side, and later calls,
     * whatever their side, do nothing.
     */
    private static boolean loaded;

    public final Minecraft mc = Minecraft.func_71410_x();
    public final World server = new World();
    public final WorldClient client = new WorldClient();
    public final EntityPlayerMP player;
    public final EntityPlayer clientPlayer;

    public TestGame() throws Exception {
        load(Side.CLIENT);
        mc.field_71441_e = client;
        player = new EntityPlayerMP(server, "Steve");
        server.func_72838_d(player);
        // Both players are named Steve so that an airdrop's owner matches on either side.
        clientPlayer = new EntityPlayer(client, "Steve");
        client.func_72838_d(clientPlayer);
        mc.field_71439_g = clientPlayer;
    }

    public static void load(Side side) throws Exception {
        if (!loaded) {
            Loader.loadMod(Main.class, side);
            loaded = true;
        }
    }

    /** Server ticks, each followed by a client tick. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            mc.runTick();
        }
    }

    /** Sets the player's play time today a tick short of an hour, with no hour spawned yet, and ticks once. */
    public void playTillTheHour() {
        ExtendedPlayer data = ExtendedPlayer.get(player);
        data.setResetTimeDay(LocalDate.now(Main.getTIME_ZONE()));
        // One tick adds TimeUtils.sec / 20 of play time, as aNewDayRestartsPlayTimeAndHours shows,
        // so this tick reaches exactly the hour.
        data.setPlayingTime(TimeUtils.hour - TimeUtils.sec / 20);
        data.setSpawnedHours(0);
        tick(1);
    }

    public void moveTo(double x, double y, double z) {
        player.func_70107_b(x, y, z);
        clientPlayer.func_70107_b(x, y, z);
    }
}
