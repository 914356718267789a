// Stand-in for Minecraft 1.7.10's Entity (stubs/), the host: position and motion, a flat ground, status
// bytes, sounds and dropped items, and Forge's extended properties and EntityConstructing event.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Keeps plain fields and a few helpers, with no bounding box, block collision or chunk data behind
 * them.
 */
public abstract class Entity {
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public boolean field_70122_E;
    public float field_70129_M;
    public boolean field_70178_ae;
    public double field_70155_l = 1.0D;
    public boolean field_70158_ak;
    public int field_70173_aa;
    public World field_70170_p;
    public Random field_70146_Z = new Random();
    public int field_71093_bK;
    /** isDead, width and height */
    public boolean field_70128_L;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    /** The names of the sounds this entity played, in order. */
    public final List<String> soundsPlayed = new ArrayList<>();
    private final UUID uniqueID = UUID.randomUUID();
    private final Map<String, IExtendedEntityProperties> extendedProperties = new HashMap<>();

    public Entity(World world) {
        this.field_70170_p = world;
        this.func_70088_a();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
    }

    protected abstract void func_70088_a();

    /**
     * Does nothing here, unlike Minecraft, where it runs the base entity update, so a subclass
     * gets no ticking from this class.
     */
    public void func_70071_h_() {
    }

    /** Moves by the amounts given; the world's ground stops a fall: y at the ground, onGround, no vertical motion. */
    public void func_70091_d(double x, double y, double z) {
        // Unlike Minecraft, blocks never stop a move: x and z always change by the full amounts.
        this.field_70165_t += x;
        this.field_70161_v += z;
        double ground = this.field_70170_p.groundHeight;
        this.field_70122_E = this.field_70163_u + y <= ground;
        if (this.field_70122_E) {
            this.field_70163_u = ground;
            this.field_70181_x = 0.0D;
        } else {
            this.field_70163_u += y;
        }
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !this.field_70128_L;
    }

    public boolean func_70067_L() {
        return false;
    }

    protected boolean func_70041_e_() {
        return true;
    }

    protected void func_70069_a(float distance) {
    }

    public float func_70053_R() {
        return this.field_70131_O / 2.0F;
    }

    public boolean func_90999_ad() {
        return false;
    }

    public boolean func_85032_ar() {
        return false;
    }

    public boolean func_130002_c(EntityPlayer player) {
        return false;
    }

    public void func_70103_a(byte status) {
    }

    protected abstract void func_70037_a(NBTTagCompound compound);

    protected abstract void func_70014_b(NBTTagCompound compound);

    public UUID func_110124_au() {
        return uniqueID;
    }

    /** Full brightness: the stand-in world has no light. */
    public float func_70013_c(float partialTicks) {
        return 1.0F;
    }

    public boolean func_82150_aj() {
        return false;
    }

    public double func_70011_f(double x, double y, double z) {
        double dx = this.field_70165_t - x, dy = this.field_70163_u - y, dz = this.field_70161_v - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void func_85030_a(String name, float volume, float pitch) {
        soundsPlayed.add(name);
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        // Spawns the item even for an empty stack, where Minecraft returns null for a stack of
        // size 0.
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + offsetY, this.field_70161_v, stack);
        this.field_70170_p.func_72838_d(item);
        return item;
    }

    public String registerExtendedProperties(String name, IExtendedEntityProperties properties) {
        // A repeated name replaces the earlier properties and comes back unchanged, where Forge
        // keeps both and numbers the new name.
        extendedProperties.put(name, properties);
        properties.init(this, this.field_70170_p);
        return name;
    }

    public IExtendedEntityProperties getExtendedProperties(String name) {
        return extendedProperties.get(name);
    }
}
