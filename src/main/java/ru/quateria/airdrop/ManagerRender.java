/*
 * Client-side render setup: binds RenderAirdrop to EntityAirdrop, while the item-render hook has
 * an empty body.
 */
package ru.quateria.airdrop;

import cpw.mods.fml.client.registry.RenderingRegistry;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.airdrop.entity.EntityAirdrop;
import ru.quateria.airdrop.render.RenderAirdrop;

public class ManagerRender {

	public static void registerItemRender() {

	}

	public static void registerRenders() {

		// The registration is wrapped in a lambda passed to Invoke.client, which runs it
		// immediately.
		Invoke.client(() -> {RenderingRegistry.registerEntityRenderingHandler(EntityAirdrop.class, new RenderAirdrop());

        });

	}
}
