package dev.melberel.endlessstacks.mixin;

import dev.melberel.endlessstacks.StackLimits;

import net.minecraft.world.item.ItemStackTemplate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * The 99 constant is replaced wherever it occurs in the targeted lambda, so a saved count can go
 * up to 1_073_741_823.
 */
@Mixin(ItemStackTemplate.class)
public abstract class ItemStackTemplateMixin {

    /**
     * Replaces the limit of 99 on saved stack counts.
     */
    @ModifyConstant(
            method = "lambda$static$0",
            constant = @Constant(intValue = 99)
    )
    private static int endlessstacks$savedCountLimit(int limit) {
        // Allow saved counts up to the endless maximum
        return StackLimits.MAX;
    }
}
