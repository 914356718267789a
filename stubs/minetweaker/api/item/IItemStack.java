// Stand-in for MineTweaker 3's IItemStack (stubs/): a script's item stack; getInternal is the game's ItemStack.
package minetweaker.api.item;

public interface IItemStack extends IIngredient {
    Object getInternal();
}
