// Stand-in for Minecraft 1.7.10's ItemStack (stubs/): an item and a count.
package net.minecraft.item;

public class ItemStack {
    /** stackSize */
    public int field_77994_a;
    private final Item item;

    public ItemStack(Item item, int size) {
        this.item = item;
        this.field_77994_a = size;
    }

    public Item func_77973_b() {
        return item;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, field_77994_a);
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + item;
    }
}
