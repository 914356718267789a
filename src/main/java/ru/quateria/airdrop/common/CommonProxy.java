package ru.quateria.airdrop.common;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import ru.quateria.Utils.eventhandler.EventRegistrar;
import ru.quateria.airdrop.ManagerEntity;
import ru.quateria.airdrop.minetweaker.RecipesManager;

/**
 * Shared lifecycle work: preInit registers annotated event handlers from FML's ASM data, and Init
 * registers the entity and creates the recipe manager through getInstance.
 */
public class CommonProxy {

    public void preInit(FMLPreInitializationEvent event) {
        EventRegistrar.registerAll(event.getAsmData());
    }

    public void postInit() {
    	
    }

    public void Init() {
    	ManagerEntity.registerEntity();
    	RecipesManager.getInstance();
    }
}
