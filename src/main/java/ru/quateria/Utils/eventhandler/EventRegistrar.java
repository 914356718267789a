package ru.quateria.Utils.eventhandler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.discovery.ASMDataTable;

import net.minecraftforge.common.MinecraftForge;

public class EventRegistrar {

    /** Creates each class that the ASM data lists as carrying @RegistryEvent and registers it on both buses. */
    public static void registerAll(ASMDataTable asmData) {
        for (ASMDataTable.ASMData data : asmData.getAll(RegistryEvent.class.getName())) {
            Object handler;
            try {
                // A marked class without an accessible no-argument constructor stops the whole
                // loop with a RuntimeException.
                handler = Class.forName(data.getClassName()).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            // The same instance goes on both buses, so its state is shared by FML and Forge
            // events.
            FMLCommonHandler.instance().bus().register(handler);
            MinecraftForge.EVENT_BUS.register(handler);
        }
    }
}
