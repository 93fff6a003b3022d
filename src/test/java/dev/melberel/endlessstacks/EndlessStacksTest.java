/*
 * Runs the launcher once for all tests, then checks the lines it prints. Index 0 is the load
 * message and index 1 gives the three limits. Indexes 2 to 4 give one line for each count, with
 * its saved count, drawn label and tooltip.
 */
package dev.melberel.endlessstacks;

import static dev.melberel.endlessstacks.StackLimits.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import launcher.Launcher;
import launcher.Launcher.Containers;

import net.minecraft.world.item.*;

import org.junit.jupiter.api.*;

class EndlessStacksTest {

    static List<String> lines;

    @BeforeAll
    static void start() throws Exception {
        // Item limit 64, then the counts 1500, 1073741823 and 1, which give output indexes 2, 3
        // and 4.
        lines = Launcher.run(new String[] {"64", "1500", "1073741823", "1"});
    }

    @Test
    void loadTheMod() {
        assertEquals("Loaded mod endlessstacks with mixin config endlessstacks.mixins.json", lines.get(0));
    }

    @Test
    void endlessStacks() {
        assertEquals("limits: stack 1073741823, slot 1073741823, slot limited to 1: 1", lines.get(1));
        // Expects 99 even when the container allows MAX and the item allows 100.
        assertEquals(99, vanillaMaxStackSize(Containers.limitedTo(MAX), new ItemStack(new Item(100), 1)));
    }

    @Test
    void savedCounts() {
        // ItemStackTemplate's constructor checks counts against 1 to 99, so this expects the full
        // count to come back regardless.
        assertTrue(lines.get(3).startsWith("1073741823: saved 1073741823;"));
    }

    @Test
    void slotLabel() {
        assertTrue(lines.get(2).contains("drawn [1.5k at 1.0, 12.0 scaled 0.6666667]"));
        // Placement as itemCount works it for a two-character label at 6 pixels each: x is 0 + 17
        // - 12 = 5 and y is 9.
        assertTrue(lines.get(3).contains("drawn [1B at 5.0, 9.0 scaled 1.0]"));
        // A count of 1 expects no label; the tooltip at 94 likewise gets no count line.
        assertTrue(lines.get(4).contains("drawn [];"));
    }

    @Test
    void exactCountTooltip() {
        // The count line goes between name and lore, with comma grouping and gray style.
        assertTrue(lines.get(2).endsWith("tooltip [Item, Count: 1,500 (GRAY), Lore]"));
        assertTrue(lines.get(4).endsWith("tooltip [Item, Lore]"));
    }
}
