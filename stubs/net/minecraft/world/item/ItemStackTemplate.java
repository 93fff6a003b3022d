// Stand-in for Minecraft's ItemStackTemplate: a stack's saved form.
package net.minecraft.world.item;

import java.util.function.IntPredicate;

public record ItemStackTemplate(Item item, int count) {

    private static final IntPredicate VALID_COUNT = count -> count >= 1 && count <= 99;

    public ItemStackTemplate {
        if (!VALID_COUNT.test(count)) throw new IllegalArgumentException("count " + count + " out of range");
    }

    public ItemStack create() { return new ItemStack(item, count); }
}
