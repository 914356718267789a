// Stand-in for MineTweaker 3's MineTweakerImplementationAPI (stubs/), the host's side: a script's call of a @ZenMethod by its
// class's @ZenClass name, and the reload of scripts.
package minetweaker;

import java.lang.reflect.Method;

import stanhebben.zenscript.annotations.ZenMethod;

public class MineTweakerImplementationAPI {
    /** Calls the @ZenMethod of that name and argument count on the class registered under zenClass. */
    public static void call(String zenClass, String method, Object... arguments) {
        Class<?> target = MineTweakerAPI.classes.get(zenClass);
        if (target == null) {
            throw new IllegalArgumentException("no class registered as " + zenClass);
        }
        for (Method candidate : target.getMethods()) {
            if (candidate.isAnnotationPresent(ZenMethod.class) && candidate.getName().equals(method)
                    && candidate.getParameterCount() == arguments.length) {
                try {
                    candidate.invoke(null, arguments);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                }
            }
        }
        throw new IllegalArgumentException("no @ZenMethod " + method + " in " + zenClass);
    }

    /** Undoes the applied actions that can be undone, newest first, as a reload of scripts does. */
    public static void reload() {
        for (int i = MineTweakerAPI.actions.size() - 1; i >= 0; i--) {
            if (MineTweakerAPI.actions.get(i).canUndo()) {
                MineTweakerAPI.actions.remove(i).undo();
            }
        }
    }
}
