// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;

public record MutableComponent(String key, Object[] args, ChatFormatting style) implements Component {

    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public MutableComponent withStyle(ChatFormatting style) { return new MutableComponent(key, args, style); }

    @Override
    public String toString() {
        // Gives the translated text plus style, unlike Minecraft's toString, which shows key and
        // args.
        String text = String.format(TRANSLATIONS.getOrDefault(key, key), args);
        return style == null ? text : text + " (" + style + ")";
    }
}
