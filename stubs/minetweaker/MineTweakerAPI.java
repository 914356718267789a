// Stand-in for MineTweaker 3's MineTweakerAPI (stubs/): the classes that scripts reach by their @ZenClass names, and the
// actions that scripts applied, undone on reload by MineTweakerImplementationAPI.
package minetweaker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stanhebben.zenscript.annotations.ZenClass;

public class MineTweakerAPI {
    public static final Map<String, Class<?>> classes = new HashMap<>();
    static final List<IUndoableAction> actions = new ArrayList<>();

    public static void registerClass(Class<?> annotatedClass) {
        classes.put(annotatedClass.getAnnotation(ZenClass.class).value(), annotatedClass);
    }

    public static void apply(IUndoableAction action) {
        action.apply();
        actions.add(action);
    }
}
