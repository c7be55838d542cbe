/*
 * Measures the local player's speed from the change in position between client ticks and draws it
 * as text on the HUD. onInitializeClient loads the config, registers the O key binding, adds a
 * tick listener that opens the settings screen and updates speedMetersPerSecond, and adds a HUD
 * callback that formats and places the reading. The tick and HUD handlers share state only through
 * static fields. Unit, position and speed mode are public statics changed by the cycle methods,
 * each of which calls SpeedometerConfig.save right away.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class TestModClient implements ClientModInitializer {
    @Environment(EnvType.CLIENT)
    public enum UnitMode {
        KMH,
        METERS_PER_SECOND
    }

    @Environment(EnvType.CLIENT)
    public enum HudPosition {
        TOP_CENTER,
        BOTTOM_CENTER,
        TOP_RIGHT,
        TOP_LEFT
    }

    @Environment(EnvType.CLIENT)
    public enum SpeedMode {
        FULL_3D,
        HORIZONTAL_ONLY
    }

    /**
     * These are read on every tick and frame, so a change shows on the next one.
     */
    public static UnitMode unitMode = UnitMode.KMH;
    public static HudPosition hudPosition = HudPosition.BOTTOM_CENTER;
    public static SpeedMode speedMode = SpeedMode.FULL_3D;

    /**
     * Position from the previous tick; it only has meaning while hasLastPos is true.
     */
    private static double lastX;
    private static double lastY;
    private static double lastZ;
    private static boolean hasLastPos = false;
    /**
     * Zero while there is no player and on the first tick after one appears.
     */
    private static double speedMetersPerSecond = 0.0;

    private static class_304 openMenuKey;

    @Override
    public void onInitializeClient() {
        SpeedometerConfig.load();

        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.testmod.open_menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O,
                "category.testmod.speedometer"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every queued press, and the screen held in field_1755 at that moment
            // becomes the parent.
            while (openMenuKey.method_1436()) {
                client.method_1507(new SpeedometerSettingsScreen(client.field_1755));
            }

            class_746 player = client.field_1724;
            // Resetting here makes the next player's first tick only seed the position, rather
            // than measuring a jump from an old position.
            if (player == null) {
                hasLastPos = false;
                speedMetersPerSecond = 0.0;
                return;
            }

            double x = player.method_23317();
            double y = player.method_23318();
            double z = player.method_23321();

            if (!hasLastPos) {
                lastX = x;
                lastY = y;
                lastZ = z;
                hasLastPos = true;
                speedMetersPerSecond = 0.0;
                return;
            }

            double dx = x - lastX;
            double dy = y - lastY;
            double dz = z - lastZ;

            // Example: dx 0.2, dy 0, dz 0.15 gives sqrt(0.0625) = 0.25 blocks per tick, which is
            // 5.0 m/s. Horizontal mode leaves out dy, so jumping and falling add nothing.
            double blocksPerTick = speedMode == SpeedMode.HORIZONTAL_ONLY
                    ? Math.sqrt(dx * dx + dz * dz)
                    : Math.sqrt(dx * dx + dy * dy + dz * dz);

            // 20 ticks per second
            speedMetersPerSecond = blocksPerTick * 20.0;

            // Position is stored only after the delta is used, so each reading covers exactly one
            // tick, and a teleport shows as a one-tick spike.
            lastX = x;
            lastY = y;
            lastZ = z;
        });

        HudRenderCallback.EVENT.register((guiGraphics, tickDelta) -> {
            class_310 client = class_310.method_1551();
            // field_1772 is needed below both to measure and to draw the text, so the frame is
            // skipped without it.
            if (client.field_1724 == null || client.field_1772 == null) {
                return;
            }

            String text;
            if (unitMode == UnitMode.KMH) {
                // The 3.6 factor turns m/s into km/h, for example 5.0 m/s becomes "[18.0 km/h]".
                text = String.format("[%.1f km/h]", speedMetersPerSecond * 3.6);
            } else {
                text = String.format("[%.1f m/s]", speedMetersPerSecond);
            }

            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();
            int textWidth = client.field_1772.method_1727(text);

            int x;
            int y;
            // x and y are the text's top-left corner. For a width of 320 and text 60 wide, the
            // centred x is 130 and TOP_RIGHT gives 252 with an 8-pixel margin. The default branch
            // keeps x and y definitely assigned even though all four constants are handled.
            switch (hudPosition) {
                case TOP_CENTER -> {
                    x = (screenWidth - textWidth) / 2;
                    y = 20;
                }
                case BOTTOM_CENTER -> {
                    x = (screenWidth - textWidth) / 2;
                    y = screenHeight - 60;
                }
                case TOP_RIGHT -> {
                    x = screenWidth - textWidth - 8;
                    y = 8;
                }
                case TOP_LEFT -> {
                    x = 8;
                    y = 8;
                }
                default -> {
                    x = (screenWidth - textWidth) / 2;
                    y = 8;
                }
            }

            guiGraphics.method_51433(client.field_1772, text, x, y, 0xFFFFFF, true);
        });
    }

    public static String getUnitText() {
        return unitMode == UnitMode.KMH ? "km/h" : "m/s";
    }

    public static String getPositionText() {
        // A switch expression must cover every constant, so a new HudPosition fails to compile
        // here and in cyclePosition until both get a case.
        return switch (hudPosition) {
            case TOP_CENTER -> "Top Center";
            case BOTTOM_CENTER -> "Bottom Center";
            case TOP_RIGHT -> "Top Right";
            case TOP_LEFT -> "Top Left";
        };
    }

    public static String getSpeedModeText() {
        return speedMode == SpeedMode.FULL_3D ? "3D" : "Horizontal Only";
    }

    public static void cycleUnit() {
        // Flips between the two units and writes the config on every click.
        unitMode = unitMode == UnitMode.KMH ? UnitMode.METERS_PER_SECOND : UnitMode.KMH;
        SpeedometerConfig.save();
    }

    public static void cyclePosition() {
        // The cycle order differs from the declaration order: TOP_CENTER, BOTTOM_CENTER,
        // TOP_RIGHT, TOP_LEFT, and then back to TOP_CENTER.
        hudPosition = switch (hudPosition) {
            case TOP_CENTER -> HudPosition.BOTTOM_CENTER;
            case BOTTOM_CENTER -> HudPosition.TOP_RIGHT;
            case TOP_RIGHT -> HudPosition.TOP_LEFT;
            case TOP_LEFT -> HudPosition.TOP_CENTER;
        };
        SpeedometerConfig.save();
    }

    public static void cycleSpeedMode() {
        speedMode = speedMode == SpeedMode.FULL_3D ? SpeedMode.HORIZONTAL_ONLY : SpeedMode.FULL_3D;
        SpeedometerConfig.save();
    }
}
