// Stand-in for Minecraft 1.7.10's World (stubs/), the host: a server world with a flat ground, its
// entities and their tick, and the tracking of registered entities to the client's world.
package net.minecraft.world;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class World {
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public List<Entity> field_72996_f = new ArrayList<>();
    /** The height of the flat ground; NaN, the default, is no ground. */
    public double groundHeight = Double.NaN;
    protected long totalWorldTime;
    /** Each tracked entity of this server world, with its copy in the client's world. */
    private final Map<Entity, Entity> clientCopies = new LinkedHashMap<>();

    public World() {
        this(false);
    }

    protected World(boolean remote) {
        this.field_72995_K = remote;
    }

    /** Spawns the entity; on the server, a class that EntityRegistry knows gets a copy in the client's world. */
    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        WorldClient client = Minecraft.func_71410_x().field_71441_e;
        if (!field_72995_K && client != null && EntityRegistry.registrations.containsKey(entity.getClass())) {
            Entity copy;
            try {
                copy = entity.getClass().getConstructor(World.class).newInstance(client);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            copy.func_70107_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
            if (entity instanceof IEntityAdditionalSpawnData) {
                ByteBuf buf = Unpooled.buffer();
                ((IEntityAdditionalSpawnData) entity).writeSpawnData(buf);
                ((IEntityAdditionalSpawnData) copy).readSpawnData(buf);
            }
            client.func_72838_d(copy);
            clientCopies.put(entity, copy);
        }
        // Always true here; the real spawn can return false, as when Forge's EntityJoinWorldEvent
        // is canceled on the server.
        return true;
    }

    /** Sends a status byte to the entity's copy on the client. */
    public void func_72960_a(Entity entity, byte status) {
        Entity copy = clientCopies.get(entity);
        if (copy != null) {
            copy.func_70103_a(status);
        }
    }

    public long func_82737_E() {
        return totalWorldTime;
    }

    /** One tick: each entity ages a tick and updates, the dead leave; then the client's copies follow. */
    public void tick() {
        totalWorldTime++;
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            entity.field_70173_aa++;
            entity.func_70071_h_();
        }
        field_72996_f.removeIf(entity -> entity.field_70128_L);
        clientCopies.entrySet().removeIf(tracked -> {
            Entity entity = tracked.getKey(), copy = tracked.getValue();
            copy.func_70107_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
            copy.field_70122_E = entity.field_70122_E;
            if (entity.field_70128_L) {
                copy.func_70106_y();
                copy.field_70170_p.field_72996_f.remove(copy);
            }
            return entity.field_70128_L;
        });
    }

    /** Respawns a player as the server does: a new player in its place, and Forge's Clone event. */
    public EntityPlayerMP respawnPlayer(EntityPlayerMP original, boolean wasDeath) {
        // The new player copies nothing from the original here; the real respawn also copies its
        // entity ID and data through clonePlayer.
        EntityPlayerMP player = new EntityPlayerMP(this, original.func_70005_c_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, original, wasDeath));
        original.func_70106_y();
        field_72996_f.remove(original);
        func_72838_d(player);
        return player;
    }
}
