// Stand-in for MineTweaker 3's IOreDictEntry (stubs/).
package minetweaker.api.oredict;

import minetweaker.api.item.IIngredient;

public interface IOreDictEntry extends IIngredient {
    String getName();
}
