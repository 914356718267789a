// Stand-in for MineTweaker 3's IIngredient (stubs/).
package minetweaker.api.item;

import java.util.List;

public interface IIngredient {
    List<IItemStack> getItems();
}
