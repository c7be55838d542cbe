// Stand-in for Minecraft's draw context: it records what is drawn, and where.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("%s at %d,%d #%06X%s", text, x, y, color, shadow ? " shadow" : ""));
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_51433(font, text.toString(), centerX - font.method_1727(text.toString()) / 2, y, color, true);
    }
}
