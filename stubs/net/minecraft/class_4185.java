// Stand-in for Minecraft's button; it is its own builder.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    public class_2561 message;
    private final Consumer<class_4185> onPress;
    int labelX;
    int labelY;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new class_4185(message, onPress);
    }

    /**
     * Keeps only the label's centre, unlike Minecraft's button, which stores its bounds.
     */
    public class_4185 method_46434(int x, int y, int width, int height) {
        this.labelX = x + width / 2;
        this.labelY = y + (height - 8) / 2;
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void press() {
        onPress.accept(this);
    }
}
