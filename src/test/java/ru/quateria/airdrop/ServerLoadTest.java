/*
 * Loads the mod as a server and checks that it gets the plain proxy, the entity and no renderer.
 */
package ru.quateria.airdrop;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

import ru.quateria.airdrop.common.CommonProxy;
import ru.quateria.airdrop.entity.EntityAirdrop;

class ServerLoadTest {

    @Test
    void aServerGetsTheCommonProxyAndNoRenderer() throws Exception {
        // This has effect only if no earlier test in this JVM loaded the mod.
        TestGame.load(Side.SERVER);

        // assertSame on the class also fails for any subclass, not just for ClientProxy.
        assertSame(CommonProxy.class, Main.proxy.getClass());
        assertNotNull(EntityRegistry.registrations.get(EntityAirdrop.class));
        assertFalse(RenderingRegistry.renderers.containsKey(EntityAirdrop.class));
    }
}
