// Stand-in for Minecraft 1.7.10's WorldClient (stubs/): the client's world; its entities are copies
// that the server's World keeps up to date, so its tick only counts time.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient() {
        super(true);
    }

    @Override
    public void tick() {
        totalWorldTime++;
    }
}
