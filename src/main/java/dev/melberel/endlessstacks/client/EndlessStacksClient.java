/*
 * Adds an exact count line to client item tooltips for stacks of 1000 or more, the counts that
 * slots show abbreviated. A static handler, registered through the event bus subscription, reads
 * the stack count and inserts a gray translatable line with grouped digits.
 */
package dev.melberel.endlessstacks.client;

import dev.melberel.endlessstacks.EndlessStacks;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = EndlessStacks.MODID, value = Dist.CLIENT)
public final class EndlessStacksClient {

    private EndlessStacksClient() {
    }

    @SubscribeEvent
    static void onTooltip(ItemTooltipEvent event) {
        int count = event.getItemStack().getCount();
        if (count < 1000) return; // only counts shown abbreviated in the slot get the exact line
        // The line goes at index 1, or at index 0 when the tooltip list is empty.
        List<Component> lines = event.getToolTip();
        // Locale.ROOT fixes the grouping to commas, so 1500 becomes "1,500" under any player
        // language.
        MutableComponent component = Component
                .translatable("tooltip.endlessstacks.count", String.format(Locale.ROOT, "%,d", count))
                .withStyle(ChatFormatting.GRAY);

        // Insert just below the item name
        lines.add(Math.min(1, lines.size()), component);
    }
}
