// Stand-in for Minecraft's screen; it draws its buttons' labels.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    public final List<class_4185> buttons = new ArrayList<>();
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    void init(class_327 font, int width, int height) {
        field_22793 = font;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    /**
     * Draws only each button's label, centred in white; Minecraft's screen renders the whole
     * widgets instead.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        buttons.forEach(b -> context.method_27534(field_22793, b.message, b.labelX, b.labelY, 0xFFFFFF));
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    @Override
    public String toString() {
        return field_22785.toString();
    }

    protected void method_37063(class_4185 button) {
        buttons.add(button);
    }
}
