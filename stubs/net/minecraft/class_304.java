// Stand-in for Minecraft's key binding: each press of a key is queued on every binding for it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> ALL = new ArrayList<>();
    public final String name;
    public final String category;
    private final int code;
    private int presses;

    /**
     * The input type is ignored here. The game builds the bound key from the type and the code.
     */
    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.name = name;
        this.category = category;
        this.code = code;
        ALL.add(this);
    }

    public static void press(int code) {
        // Every binding on the code counts the press. The game binds each key to one binding.
        ALL.stream().filter(binding -> binding.code == code).forEach(binding -> binding.presses++);
    }

    public boolean method_1436() {
        boolean pressed = presses > 0;
        if (pressed) {
            presses--;
        }
        return pressed;
    }
}
