// Stand-in for Minecraft's GuiGraphicsExtractor: records each text drawn, with the pose applied.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {

    public final List<String> drawn = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack pose() { return pose; }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        Vector2f at = pose.transformPosition(x, y, new Vector2f());
        // Records the text with its pose-mapped position and x scale in drawn instead of rendering
        // it.
        drawn.add(text + " at " + at.x + ", " + at.y + " scaled " + pose.m00());
    }

    public void itemCount(Font font, ItemStack stack, int x, int y, String countText) {
        String text = countText != null ? countText : stack.getCount() != 1 ? "" + stack.getCount() : null;
        if (text != null) text(font, text, x + 17 - font.width(text), y + 9, -1, true);
    }
}
