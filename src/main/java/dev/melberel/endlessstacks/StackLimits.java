package dev.melberel.endlessstacks;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Single source of truth for what an "endless stack" is: anything whose vanilla stack limit is above one
 * becomes {@link #MAX}; everything else keeps its vanilla limit, so unstackable items stay unstackable.
 */
public final class StackLimits {

    /**
     * What an endless item holds: 2^30 - 1.
     */
    public static final int MAX = 1_073_741_823;

    private StackLimits() {
    }

    /** The endless cap for something with the given vanilla limit, or the vanilla limit itself. */
    public static int endless(int vanillaMaxStackSize) {
        // Only items that already stack become endless; limits of 1 or less are kept
        return vanillaMaxStackSize > 1 ? MAX : vanillaMaxStackSize;
    }

    /** The item's own stack limit for this stack. */
    public static int vanillaMaxStackSize(ItemStack stack) {
        return stack.getItem().getMaxStackSize(stack);
    }

    /**
     * The stacking limit of one slot of {@code container} holding {@code stack}: the lower of the
     * container's limit and the item's own limit. A container limit at or above {@link #MAX} is
     * treated as 99.
     */
    public static int vanillaMaxStackSize(Container container, ItemStack stack) {
        int containerMax = container.getMaxStackSize();
        // A container already raised to MAX or above falls back to 99, so only the item's own
        // limit can go lower: a 16-stack item in such a container gets 16.
        if (containerMax >= MAX) containerMax = 99;
        return Math.min(containerMax, vanillaMaxStackSize(stack));
    }

    /**
     * A short form of this count: below 1000 the plain number, above that k/M/B units with at most
     * one truncated decimal digit --- "1.5k", "525k", "1.5M", "1.5B".
     */
    public static String compactCount(int count) {
        // Zero and negative counts also print as plain numbers.
        if (count < 1000) return Integer.toString(count);
        if (count < 1_000_000) return compact(count, 1000, "k");
        if (count < 1_000_000_000) return compact(count, 1_000_000, "M");
        // Counts from one billion up always use "B": MAX, 1_073_741_823, prints as "1B", and
        // Integer.MAX_VALUE prints as "2.1B".
        return compact(count, 1_000_000_000, "B");
    }

    /** One decimal digit at most: 1500 and 1000 become "1.5k" and "1k". */
    private static String compact(int count, int unit, String suffix) {
        int whole = count / unit;
        if (whole >= 10) return whole + suffix; // no decimal once the whole part has two digits
        // Tenths are truncated, not rounded: 1_999_999 with unit 1_000_000 gives whole 1 and
        // tenths 999_999 / 100_000 = 9, so "1.9M".
        int tenths = count % unit / (unit / 10);
        return tenths == 0 ? whole + suffix : whole + "." + tenths + suffix;
    }
}
