/*
 * Client proxy that runs the shared CommonProxy work first in each phase and then adds client
 * rendering; entity renderers are registered in preInit.
 */
package ru.quateria.airdrop.client;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import ru.quateria.airdrop.ManagerRender;
import ru.quateria.airdrop.common.CommonProxy;

public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
    	super.preInit(event);
        ManagerRender.registerRenders();
    }

    @Override
    public void Init() {
    	super.Init();
        ManagerRender.registerItemRender();
    }

    @Override
    public void postInit() {
    	super.postInit();

    }


}
