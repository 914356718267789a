// The example (stubs/): plays the host's part, and no more. Forge loads the mod as the client, a script
// sets up airdrops, and the game ticks a server and a client world for one player's hour of play,
// then the player opens the airdrop it brought. It prints what the mod does as it happens.
package example;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.relauncher.Side;

import minetweaker.MineTweakerAPI;
import minetweaker.MineTweakerImplementationAPI;
import minetweaker.mc1710.item.MCItemStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import ru.quateria.airdrop.Main;
import ru.quateria.airdrop.entity.EntityAirdrop;
import ru.quateria.airdrop.event.AirdropBeamsRenderer;
import ru.quateria.airdrop.event.AirdropSpawn;

import software.bernie.geckolib3.GeckoLib;

/**
 * main drives three loops of step, ended in turn by landed, by beams falling back to zero, and by
 * the airdrop leaving the server world, and report is what sets the first two. report keeps the
 * last seen beam and sound counts and the animation flags in static fields and prints only when
 * they change. The first time an EntityAirdrop is on the server, report picks the first one in the
 * server world as airdrop and the first one in the client world as copy. Every hundredth step also
 * renders a frame and prints the colour of the first beam draw, once.
 */
public class AirdropExample {
    private static final String AIRDROP = "mods.airdrops.airdrop";
    private static final Minecraft mc = Minecraft.func_71410_x();
    private static final World server = new World();
    private static EntityPlayer clientPlayer;
    private static EntityAirdrop airdrop, copy;
    private static int tick, beams, sounds;
    private static boolean landed, landing, open, idle, beamDrawn;

    public static void main(String[] args) throws Exception {
        Loader.loadMod(Main.class, Side.CLIENT);
        EntityRegistry.EntityRegistration entity = EntityRegistry.registrations.get(EntityAirdrop.class);
        System.out.printf("Loaded: EntityAirdrop, id %d, tracking range %d, every %d ticks, velocity updates %b%n",
                entity.modId, entity.trackingRange, entity.updateFrequency, entity.sendsVelocityUpdates);
        EntityList.field_75627_a.values().forEach(egg -> System.out.printf("Loaded: spawn egg %X / %X%n", egg.field_75611_b, egg.field_75612_c));
        System.out.println("Loaded: renderer " + RenderingRegistry.renderers.get(EntityAirdrop.class).getClass().getSimpleName()
                + ", MineTweaker " + MineTweakerAPI.classes.keySet() + ", GeckoLib initialized " + GeckoLib.hasInitialized);
        FMLCommonHandler.instance().bus().listeners.forEach(o -> System.out.println("Loaded: on FML's bus " + o.getClass().getSimpleName()));
        MinecraftForge.EVENT_BUS.listeners.forEach(o -> System.out.println("Loaded: on Forge's bus " + o.getClass().getSimpleName()));

        MineTweakerImplementationAPI.call(AIRDROP, "setDimensionSpawns", (Object) new int[]{0});
        MineTweakerImplementationAPI.call(AIRDROP, "setWeekdayLegendaryChance", 50);
        MineTweakerImplementationAPI.call(AIRDROP, "setWeekendLegendaryChance", 50);
        MineTweakerImplementationAPI.call(AIRDROP, "setMinMaxDropCount", 2, 4);
        MineTweakerImplementationAPI.call(AIRDROP, "addDefaultDrop", new MCItemStack(new ItemStack(new Item("iron_ingot"), 8)), 3);
        MineTweakerImplementationAPI.call(AIRDROP, "addDefaultDrop", new MCItemStack(new ItemStack(new Item("bread"), 4)), 1);
        MineTweakerImplementationAPI.call(AIRDROP, "addLegendaryDrop", new MCItemStack(new ItemStack(new Item("diamond"), 2)), 1);
        System.out.println("Script: dimension 0, legendary chance 50/50, 2 to 4 drops of 8 iron_ingot (3) or 4 bread (1), legendary 2 diamond");

        server.groundHeight = 64;
        WorldClient client = new WorldClient();
        mc.field_71441_e = client;
        EntityPlayerMP player = new EntityPlayerMP(server, "Steve");
        player.func_70107_b(0, 64, 0);
        server.func_72838_d(player);
        clientPlayer = new EntityPlayer(client, "Steve");
        clientPlayer.func_70107_b(0, 64, 0);
        client.func_72838_d(clientPlayer);
        mc.field_71439_g = clientPlayer;

        System.out.println("Steve plays for an hour...");
        while (!landed) {
            step();
        }
        player.func_70107_b(airdrop.field_70165_t, 64, airdrop.field_70161_v);
        clientPlayer.func_70107_b(airdrop.field_70165_t, 64, airdrop.field_70161_v);
        System.out.printf("tick %d: Steve walks to the airdrop%n", tick);
        while (beams > 0) {
            step();
        }
        airdrop.func_130002_c(player);
        System.out.printf("tick %d: Steve right-clicks the airdrop%n", tick);
        report();
        for (EntityItem item : server.field_72996_f.stream().filter(EntityItem.class::isInstance).map(EntityItem.class::cast).toArray(EntityItem[]::new)) {
            System.out.println("  dropped " + item.func_92059_d());
        }
        while (server.field_72996_f.contains(airdrop)) {
            step();
        }
        System.out.printf("tick %d: the airdrop is gone (server: %b, client: %b)%n", tick,
                server.field_72996_f.contains(airdrop), client.field_72996_f.contains(copy));
    }

    /** A server tick, a client tick, what changed, and a frame now and then. */
    private static void step() {
        server.tick();
        mc.runTick();
        tick++;
        report();
        if (tick % 100 == 0) {
            Tessellator.field_78398_a.draws.clear();
            mc.renderFrame(0.0F);
            if (!beamDrawn && !Tessellator.field_78398_a.draws.isEmpty()) {
                beamDrawn = true;
                int[] colour = Tessellator.field_78398_a.draws.get(0).colour;
                System.out.printf("tick %d: frame draws the beam, colour %d, %d, %d, alpha %d%n", tick, colour[0], colour[1], colour[2], colour[3]);
            }
        }
    }

    /** What changed on the server and the client. */
    private static void report() {
        if (airdrop == null && server.field_72996_f.stream().anyMatch(EntityAirdrop.class::isInstance)) {
            airdrop = (EntityAirdrop) server.field_72996_f.stream().filter(EntityAirdrop.class::isInstance).findFirst().get();
            copy = (EntityAirdrop) mc.field_71441_e.field_72996_f.stream().filter(EntityAirdrop.class::isInstance).findFirst().get();
            System.out.printf("tick %d: airdrop for %s at %.0f, %.0f, %.0f, legendary %b%n", tick, airdrop.getOwner(),
                    airdrop.field_70165_t, airdrop.field_70163_u, airdrop.field_70161_v, airdrop.isLegendary());
        }
        if (AirdropBeamsRenderer.airdropSpawns.size() != beams) {
            beams = AirdropBeamsRenderer.airdropSpawns.size();
            for (AirdropSpawn spawn : AirdropBeamsRenderer.airdropSpawns) {
                System.out.printf("tick %d: client got a beam at %.0f, %.0f, dimension %d, legendary %b%n", tick,
                        spawn.getSpawnX(), spawn.getSpawnZ(), spawn.getDimensionID(), spawn.isLegendary());
            }
            if (beams == 0) {
                System.out.printf("tick %d: the beam is gone, Steve is near%n", tick);
            }
        }
        if (clientPlayer.soundsPlayed.size() != sounds) {
            sounds = clientPlayer.soundsPlayed.size();
            System.out.printf("tick %d: client plays sound %s%n", tick, clientPlayer.soundsPlayed.get(sounds - 1));
        }
        if (airdrop != null && airdrop.isLanded() && !landed) {
            landed = true;
            System.out.printf("tick %d: the airdrop landed at y %.0f%n", tick, airdrop.field_70163_u);
        }
        if (copy != null && copy.isShouldPlayLandingAnimation() != landing) {
            landing = true;
            System.out.printf("tick %d: client got status byte 0 (landing)%n", tick);
        }
        if (copy != null && copy.isShouldPlayOpenAnimation() != open) {
            open = true;
            System.out.printf("tick %d: client got status byte 1 (open)%n", tick);
        }
        if (copy != null && copy.isShouldPlayIdleAnimation() != idle) {
            idle = true;
            System.out.printf("tick %d: client got status byte 2 (idle)%n", tick);
        }
    }
}
