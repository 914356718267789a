// Stand-in for FML 1.7.10's loader (stubs/), the host's part: loads one mod for a side as FML does.
package cpw.mods.fml.common;

import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.stream.Stream;

public class Loader {
    private static ASMDataTable asmData;

    /** The classes of the loaded mod's folder by annotation, as FML's ASM scan hands them on. */
    public static ASMDataTable getAsmData() {
        return asmData;
    }

    /**
     * Sets the side, lists the annotated classes, creates the @Mod class, fills its @Mod.Instance and
     * @SidedProxy fields and calls its @Mod.EventHandler methods with preInit, init and postInit events.
     */
    public static Object loadMod(Class<?> modClass, Side side) throws Exception {
        FMLCommonHandler.instance().side = side;
        asmData = scan(modClass);
        Object mod = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(mod, mod);
            } else if (proxy != null) {
                field.set(mod, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
        }
        Object[] events = {new FMLPreInitializationEvent(asmData), new FMLInitializationEvent(), new FMLPostInitializationEvent()};
        for (Object event : events) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(mod, event);
                }
            }
        }
        return mod;
    }

    private static ASMDataTable scan(Class<?> modClass) throws Exception {
        ASMDataTable table = new ASMDataTable();
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root)) {
            Iterator<Path> classFiles = files.filter(file -> file.toString().endsWith(".class")).iterator();
            while (classFiles.hasNext()) {
                String path = root.relativize(classFiles.next()).toString();
                String name = path.substring(0, path.length() - ".class".length()).replace(root.getFileSystem().getSeparator(), ".");
                // Each class is loaded here and only its own annotations are recorded, unlike FML,
                // which reads class bytecode and records field and method annotations too.
                for (Annotation annotation : Class.forName(name, false, modClass.getClassLoader()).getAnnotations()) {
                    table.addASMData(annotation.annotationType().getName(), name);
                }
            }
        }
        return table;
    }
}
