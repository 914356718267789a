package ru.quateria.airdrop;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

/** Plays the host for a test: the mod loaded once as the client, a server world, the client's world and one player in both. */
public class TestGame {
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

    public void moveTo(double x, double y, double z) {
        player.func_70107_b(x, y, z);
        clientPlayer.func_70107_b(x, y, z);
    }
}
