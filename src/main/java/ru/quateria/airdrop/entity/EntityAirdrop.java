/*
 * Models a crate entity that moves under its own per-call motion, registers a landing, opens for
 * its owner with weighted loot, and drives two GeckoLib animation controllers. func_70071_h_
 * updates motion each call; in its Invoke.server block it sets landed and counts openedTime,
 * sending status bytes 0 and 2 to the world. func_130002_c opens a landed, unopened crate for the
 * matching player, sends status 1 and calls dropLoot. On the client, func_70103_a turns those
 * bytes into one-shot flags that the two predicates consume. Owner, legendary and landed travel in
 * spawn data; NBT keys and animation names come from the static names array.
 */
package ru.quateria.airdrop.entity;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import ru.quateria.airdrop.minetweaker.MineTweakerAirdropRecipes;
import ru.quateria.airdrop.minetweaker.RecipesManager;
import ru.ralnerix.cutter.invoke.Invoke;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * IEntityAdditionalSpawnData gives the writeSpawnData/readSpawnData pair below, and IAnimatable
 * makes GeckoLib call registerControllers and getFactory.
 */
public class EntityAirdrop extends Entity implements IEntityAdditionalSpawnData, IAnimatable {


    /**
     * One factory per instance, built around this entity; getFactory is written out below rather
     * than generated.
     */
    @Setter
    public AnimationFactory factory = new AnimationFactory(this);

    // NBT keys, controller names and animation names, decoded on class load
    private static String[] names;

    static {
        // Slots 0-4 are read by func_70037_a, 5-9 written by func_70014_b, 10-11 name the
        // controllers and 12-15 the animations. The static animation fields sit below this block,
        // and static initializers run in text order, so the slots are filled before those fields
        // use them.
        names = new String[16];
        // When decryptDes or decryptCipher fails, it prints the stack trace and leaves null in
        // that slot.
        names[0] = decryptDes("", "");
        names[1] = decodeXor("", "");
        names[2] = decodeXor("", "");
        names[3] = decryptCipher("", "");
        names[4] = decryptDes("", "");
        names[5] = decryptCipher("", "");
        names[6] = decryptCipher("", "");
        names[7] = decodeXor("", "");
        names[8] = decodeXor("", "");
        names[9] = decryptDes("", "");
        names[10] = decryptCipher("", "");
        names[11] = decryptCipher("", "");
        names[12] = decryptCipher("", "");
        names[13] = decryptDes("", "");
        names[14] = decryptCipher("", "");
        names[15] = decryptCipher("", "");
    }

    /**
     * Moving these builders above the static block would make them read slots that are not yet
     * filled.
     */
    public static AnimationBuilder OPEN_ANIMATION = new AnimationBuilder().addAnimation(names[12]);

    /**
     * Only FLYING_ANIMATION passes true as the second argument, the loop flag.
     */
    public static AnimationBuilder FLYING_ANIMATION = new AnimationBuilder().addAnimation(names[13], true);

    public static AnimationBuilder LANDING_ANIMATION = new AnimationBuilder().addAnimation(names[14]);

    public static AnimationBuilder IDLE_ANIMATION = new AnimationBuilder().addAnimation(names[15]);

    @Getter
    @Setter
    private String owner = "";

    @Getter
    @Setter
    private boolean legendary;

    /**
     * Set on the server the first call where field_70122_E is true. On the client it is set from
     * spawn data or when the landing animation stops. It also raises the per-call decrement of
     * field_70181_x from 0.005 to 0.04.
     */
    @Getter
    private boolean landed;

    @Getter
    @Setter
    private boolean shouldPlayOpenAnimation;

    @Getter
    @Setter
    private boolean shouldPlayLandingAnimation;

    @Getter
    @Setter
    private boolean shouldPlayIdleAnimation;

    /**
     * Stays -1 until a player opens the crate. After that it counts server calls from 0: status 2
     * is sent at 40 and the entity is removed at 1200.
     */
    @Getter
    private int openedTime;

    @Getter
    private int idleTime;

    @Getter
    @Setter
    private boolean opened;

    @Getter
    private int nextAttackTime;

    /**
     * Zeroes the three motion fields, then sets both timers to -1 so they read as not started.
     */
    public EntityAirdrop(World world) {
        super(world);
        this.func_70105_a(0.98F, 0.98F);
        this.field_70129_M = 0;
        this.field_70159_w = 0d;
        this.field_70181_x = 0d;
        this.field_70179_y = 0d;
        this.field_70178_ae = true;
        this.field_70155_l = 10d;
        this.idleTime = -1;
        this.openedTime = -1;
    }

    @Override
    protected void func_70088_a() {

    }

    @Override
    public boolean func_70067_L() {
        return this.func_70089_S();
    }

    @Override
    protected boolean func_70041_e_() {
        return false;
    }

    @Override
    protected void func_70069_a(float fallDistance) {

    }


    @Override
    public float func_70053_R() {
        return 0.0F;
    }


    @Override
    public boolean func_90999_ad() {
        return false;
    }

    @Override
    public boolean func_85032_ar() {
        return true;
    }

    @Override
    public void func_70071_h_() {
        // Below -15 the entity is removed and the rest of the update is skipped.
        if(this.field_70163_u < -15D) {
            this.func_70106_y();
            return;
        }

        // Copies the current values into their paired fields before moving, so the pairs hold the
        // state from before this call.
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        // Example before landing, from 0: the field becomes -0.005, the move uses that value, and
        // drag then leaves -0.0049.
        this.field_70181_x -= this.isLanded() ? 0.04 : 0.005;
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.98;
        this.field_70181_x *= 0.98;
        this.field_70179_y *= 0.98;

        // While field_70122_E is true, the two horizontal values shrink by 0.7 and field_70181_x
        // flips sign at half size, so -0.1 becomes 0.05.
        if (this.field_70122_E) {
            this.field_70159_w *= 0.7;
            this.field_70179_y *= 0.7;
            this.field_70181_x *= -0.5;
        }

        this.field_70158_ak = !this.field_70122_E;

        // The field_72995_K check inside the lambda returns on a client, however Invoke.server
        // dispatches it.
        Invoke.server(() -> {
            if (this.field_70170_p.field_72995_K) return;
            // Testing landed first means status 0 is sent only once per crate, not on every call
            // while it is on the ground.
            if (this.field_70122_E && !this.landed) {
                this.setLanded(true);
                this.field_70170_p.func_72960_a(this, (byte) 0);
            }
            // Because the increment comes before both checks and the count starts at 0, each
            // threshold matches exactly once: idle at 40, removal at 1200.
            if (this.opened) {
                this.openedTime++;
                if (this.openedTime == 40) {
                    this.field_70170_p.func_72960_a(this, (byte) 2);
                } else if (this.openedTime == 1200) {
                    this.func_70106_y();
                }
            }
        });
    }

    /**
     * Returns true on every call, whether or not the crate opens. It opens only on the server,
     * when landed, when not yet opened, and when the player's func_70005_c_() equals owner.
     * Setting opened then blocks any later opening, so loot drops once.
     */
    @Override
    public boolean func_130002_c(EntityPlayer player) {
        Invoke.server(() -> {
            if (this.field_70170_p.field_72995_K || !this.landed || this.opened || !player.func_70005_c_().equals(this.owner)) return;
            this.setOpened(true);
            this.setOpenedTime(0);
            this.field_70170_p.func_72960_a(this, (byte) 1);
            dropLoot();
        });
        return true;
    }

    // Drops from min to max items, each picked from the airdrop's list with its chance as the weight
    private void dropLoot() {
        MineTweakerAirdropRecipes recipes = RecipesManager.getInstance().mineTweakerAirdropRecipes;
        List<MineTweakerAirdropRecipes.AirdropObject> drops = this.isLegendary() ? recipes.getLegendaryAirdropList() : recipes.getDefaultAirdropList();
        int totalChance = drops.stream().mapToInt(MineTweakerAirdropRecipes.AirdropObject::getChance).sum();
        // The count is uniform in [min, max]. With min 2 and max 4, nextInt(3) gives 0-2, so 2-4
        // items. If max is below min, the bound is not positive and nextInt throws.
        int count = recipes.getMinDrop() + this.field_70146_Z.nextInt(recipes.getMaxDrop() - recipes.getMinDrop() + 1);
        // totalChance > 0 skips all picks for an empty list or all-zero chances, since nextInt
        // rejects a bound of 0.
        for (int i = 0; i < count && totalChance > 0; i++) {
            // Walks the cumulative weights. With chances 5, 3 and 2 (total 10), a roll of 6
            // becomes 1 after the first entry and -2 after the second, so the second entry drops.
            // Picks are independent, so one entry can drop several times.
            int roll = this.field_70146_Z.nextInt(totalChance);
            for (MineTweakerAirdropRecipes.AirdropObject drop : drops) {
                roll -= drop.getChance();
                if (roll < 0) {
                    this.func_70099_a(drop.getStack().func_77946_l(), 0.5F);
                    break;
                }
            }
        }
    }

    // Status bytes: 0 starts landing, 1 starts opening, 2 starts idle animation
    @Override
    @SideOnly(Side.CLIENT)
    public void func_70103_a(byte status) {
        // The superclass handles the byte first. Each flag stays set until the predicate branch
        // that reads it clears it.
        super.func_70103_a(status);
        if (status == 0) {
            this.shouldPlayLandingAnimation = true;
        } else if (status == 1) {
            this.shouldPlayOpenAnimation = true;
        } else if (status == 2) {
            this.shouldPlayIdleAnimation = true;
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        // Restores owner, landed, openedTime, legendary and opened; idleTime and nextAttackTime
        // are not stored.
        this.owner = compound.func_74779_i(names[0]);
        this.landed = compound.func_74767_n(names[1]);
        this.openedTime = compound.func_74762_e(names[2]);
        this.setLegendary(compound.func_74767_n(names[3]));
        this.opened = compound.func_74767_n(names[4]);
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        // Writes the same five values that func_70037_a restores, under the keys in slots 5-9.
        compound.func_74778_a(names[5], this.owner);
        compound.func_74757_a(names[6], this.isLegendary());
        compound.func_74757_a(names[7], this.landed);
        compound.func_74768_a(names[8], this.openedTime);
        compound.func_74757_a(names[9], this.opened);
    }

    @Override
    public void writeSpawnData(ByteBuf buf) {
        // The order must match readSpawnData: owner string, legendary, landed. opened and
        // openedTime are not sent.
        ByteBufUtils.writeUTF8String(buf, this.getOwner());
        buf.writeBoolean(this.isLegendary());
        buf.writeBoolean(this.landed);
    }

    @Override
    public void readSpawnData(ByteBuf buf) {
        this.setOwner(ByteBufUtils.readUTF8String(buf));
        this.setLegendary(buf.readBoolean());
        this.setLanded(buf.readBoolean());
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Each controller gets 0 as its transition length. predicateMain chooses between open,
        // flying and idle, while predicateLanding handles only the landing animation.
        data.addAnimationController(new AnimationController(this, names[10], 0, this::predicateMain));
        data.addAnimationController(new AnimationController(this, names[11], 0, this::predicateLanding));
    }


    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * A pending status 0 reloads and starts LANDING_ANIMATION once. On later calls the else branch
     * waits until the controller reports Stopped, then sets landed. From then on the first branch
     * holds the animation at Double.MAX_VALUE speed, so a crate spawned already landed jumps
     * straight to the animation's end.
     */
    private <E extends Entity & IAnimatable> PlayState predicateLanding(AnimationEvent<EntityAirdrop> event) {
        AnimationController controller = event.getController();
        if (this.isLanded()) {
            controller.setAnimation(LANDING_ANIMATION);
            controller.animationSpeed = Double.MAX_VALUE;
        } else if (this.isShouldPlayLandingAnimation()) {
            controller.markNeedsReload();
            controller.setAnimation(LANDING_ANIMATION);
            this.setShouldPlayLandingAnimation(false);
        } else {
            if (hasAnimationFinished(controller)) {
                this.landed = true;
            }
        }

        return PlayState.CONTINUE;
    }

    /**
     * Priority runs: pending open, then flying while field_70122_E is false, then pending idle.
     * When none applies, the controller keeps its current animation, so the open animation stays
     * until status 2 requests idle.
     */
    private <E extends Entity & IAnimatable> PlayState predicateMain(AnimationEvent<EntityAirdrop> event) {
        AnimationController controller = event.getController();
        if (this.isShouldPlayOpenAnimation()) {
            controller.markNeedsReload();
            controller.setAnimation(OPEN_ANIMATION);
            this.setShouldPlayOpenAnimation(false);
        } else if (!this.field_70122_E) {
            controller.setAnimation(FLYING_ANIMATION);
        } else if (this.isShouldPlayIdleAnimation()) {
            controller.markNeedsReload();
            controller.setAnimation(IDLE_ANIMATION);
            this.setShouldPlayIdleAnimation(false);
        }
        return PlayState.CONTINUE;
    }


    public void setLanded(boolean landed) {
        this.landed = landed;
    }

    public void setOpenedTime(int openedTime) {
        this.openedTime = openedTime;
    }

    public void setIdleTime(int idleTime) {
        this.idleTime = idleTime;
    }

    public void setNextAttackTime(int nextAttackTime) {
        this.nextAttackTime = nextAttackTime;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setLegendary(boolean legendary) {
        this.legendary = legendary;
    }

    /**
     * A controller that has never been given an animation counts as unfinished, even while its
     * state is Stopped.
     */
    public boolean hasAnimationFinished(AnimationController controller) {
        return controller.getCurrentAnimation() != null && controller.getAnimationState() == AnimationState.Stopped;
    }

    /**
     * Hashes the key, keeps the first 8 bytes of the digest as the DES key, Base64-decodes data,
     * decrypts it and reads the result as UTF-8. Any exception prints and returns null.
     */
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes data to UTF-8 text, then XORs each char with the key char at index modulo key
     * length, so a 3-char key is applied as chars 0,1,2,0,1 and so on. Nothing is caught here, so
     * a failure propagates out of the static block.
     */
    private static String decodeXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    /**
     * Works like decryptDes, except that the whole digest is the key and the algorithm names are
     * passed as given.
     */
    private static String decryptCipher(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
