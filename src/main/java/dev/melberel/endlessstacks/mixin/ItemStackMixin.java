/*
 * Replaces ItemStack.getMaxStackSize() at the start of the method with StackLimits' value, worked
 * from the stack's own vanilla limit, so the stock body never runs.
 */
package dev.melberel.endlessstacks.mixin;

import dev.melberel.endlessstacks.StackLimits;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {

    /** The stack's limit: endless when its item stacks. */
    @Inject(method = "getMaxStackSize()I", at = @At("HEAD"), cancellable = true)
    private void endlessstacks$maxStackSize(CallbackInfoReturnable<Integer> cir) {
        // The cast through Object is needed because, to the compiler, the mixin class is not an
        // ItemStack.
        cir.setReturnValue(StackLimits.endless(StackLimits.vanillaMaxStackSize((ItemStack) (Object) this)));
    }
}
