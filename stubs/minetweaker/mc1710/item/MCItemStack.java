// Stand-in for MineTweaker 3's MCItemStack (stubs/): a script's item stack around the game's ItemStack.
package minetweaker.mc1710.item;

import java.util.Collections;
import java.util.List;

import minetweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

public class MCItemStack implements IItemStack {
    private final ItemStack stack;

    public MCItemStack(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public Object getInternal() {
        return stack;
    }

    @Override
    public List<IItemStack> getItems() {
        return Collections.<IItemStack>singletonList(this);
    }
}
