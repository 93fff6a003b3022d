/*
 * Replaces the result of Container.getMaxStackSize(ItemStack) at the start of the method, so the
 * stock body never runs. StackLimits works out the value from the container and the stack
 * together.
 */
package dev.melberel.endlessstacks.mixin;

import dev.melberel.endlessstacks.StackLimits;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Container.class)
public interface ContainerMixin {

    /** A slot's limit: endless when the container and the item both stack. */
    @Inject(method = "getMaxStackSize(Lnet/minecraft/world/item/ItemStack;)I", at = @At("HEAD"), cancellable = true)
    private void endlessstacks$maxStackSize(ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        // The cast hands StackLimits the container being queried. Setting a return value on a
        // cancellable callback returns at once, so the stock min-of-limits code is skipped.
        cir.setReturnValue(StackLimits.endless(StackLimits.vanillaMaxStackSize((Container) this, stack)));
    }
}
