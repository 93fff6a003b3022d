// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public record ItemStack(Item item, int count) {

    public Item getItem() { return item; }
    /**
     * Unlike Minecraft, which gives 0 for an empty stack, this returns the stored count as is.
     */
    public int getCount() { return count; }
    public int getMaxStackSize() { return item.getMaxStackSize(this); }
}
