package dev.melberel.endlessstacks.mixin.client;

import dev.melberel.endlessstacks.StackLimits;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiGraphicsExtractor.class)
public abstract class GuiGraphicsExtractorMixin {

    /**
     * Width of a slot's item area in pixels. Both the full-size and the scaled label are
     * right-aligned to it.
     */
    @Unique
    private static final int endlessstacks$SLOT_WIDTH = 16;

    /**
     * Draws the slot count in compact k/M/B notation at the slot's bottom-right corner, shrinking the
     * label when it is wider than the slot. Applies whenever no explicit count text is given and the
     * count is not 1; otherwise vanilla draws as usual.
     */
    @Inject(
            method = "itemCount",
            at = @At("HEAD"),
            cancellable = true)
    private void endlessstacks$fittedCount(
            Font font, ItemStack stack, int x, int y, String countText, CallbackInfo ci) {
        if (countText != null || stack.getCount() == 1) return;
        GuiGraphicsExtractor self = (GuiGraphicsExtractor) (Object) this;

        String label = StackLimits.compactCount(stack.getCount());
        int width = font.width(label);
        if (width <= endlessstacks$SLOT_WIDTH) { // fits at full size
            // The right edge lands at x + 17 whatever the width: a 12-pixel label starts at x + 5.
            self.text(font, label, x + endlessstacks$SLOT_WIDTH + 1 - width, y + 9, 0xFFFFFFFF, true);
        } else {
            // Too wide: scale the label down to the slot width
            float scale = (float) endlessstacks$SLOT_WIDTH / width;

            // The pushMatrix and popMatrix calls must stay paired so the scale does not carry over
            // to later draws. The translate to x + 1 places the right edge of the 16-wide label at
            // x + 17, as in the full-size case, and places its bottom at y + 18.
            self.pose().pushMatrix();
            // Keep the scaled label anchored to the bottom of the slot
            self.pose().translate(x + endlessstacks$SLOT_WIDTH + 1 - endlessstacks$SLOT_WIDTH, y + 18 - font.lineHeight * scale);
            // Example: a 24-pixel label gets a scale of 16 / 24, about 0.67, and is drawn 16
            // pixels wide.
            self.pose().scale(scale);
            self.text(font, label, 0, 0, 0xFFFFFFFF, true);
            self.pose().popMatrix();
        }
        // Only reached after drawing, so vanilla's own count text is skipped. The early return
        // above leaves vanilla drawing.
        ci.cancel();
    }
}
