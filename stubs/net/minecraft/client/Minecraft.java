// Stand-in for Minecraft 1.7.10's client (stubs/), the host: its player and world, client ticks and frames.
package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public EntityPlayer field_71439_g;
    public WorldClient field_71441_e;
    public TextureManager field_71446_o = new TextureManager();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    /** One client tick: ClientTickEvent START, the world's tick, ClientTickEvent END, on FML's bus. */
    public void runTick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71441_e != null) {
            field_71441_e.tick();
        }
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame: the camera at the player, then RenderWorldLastEvent on Forge's bus. */
    public void renderFrame(float partialTicks) {
        // This stub ignores partialTicks; Minecraft interpolates the camera from the previous
        // tick's position.
        RenderManager.field_78725_b = field_71439_g.field_70165_t;
        RenderManager.field_78726_c = field_71439_g.field_70163_u;
        RenderManager.field_78723_d = field_71439_g.field_70161_v;
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
    }
}
