/*
 * Builds a settings screen with three toggle buttons and a Done button, stacked in one
 * 200-pixel-wide column centred on the screen. Each toggle calls a TestModClient cycle method and
 * then relabels itself from the matching text getter, so its label shows the shared static setting
 * as it is after the change. Done and method_25419 both hand the client back to the screen given
 * to the constructor.
 */
package com.example;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class SpeedometerSettingsScreen extends class_437 {
    /**
     * Screen restored by Done and by method_25419; it comes from the caller.
     */
    private final class_437 parent;

    private class_4185 unitButton;
    private class_4185 positionButton;
    private class_4185 speedModeButton;
    private class_4185 doneButton;

    public SpeedometerSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("Speedometer Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Layout example for a height of 240: startY is 70, so the buttons sit at 70, 94, 118 and
        // 154, and the title sits at 42.
        int centerX = this.field_22789 / 2;
        // Rows step by 24 (a 20-pixel button plus a 4-pixel gap), and Done at 84 gets a wider gap
        // above it.
        int startY = this.field_22790 / 2 - 50;

        this.unitButton = class_4185.method_46430(
                class_2561.method_43470("Units: " + TestModClient.getUnitText()),
                button -> {
                    // The cycle call comes before the relabel because the label reads the getter;
                    // swapping them would show the old value.
                    TestModClient.cycleUnit();
                    button.method_25355(class_2561.method_43470("Units: " + TestModClient.getUnitText()));
                }
        ).method_46434(centerX - 100, startY, 200, 20).method_46431();

        this.positionButton = class_4185.method_46430(
                class_2561.method_43470("Position: " + TestModClient.getPositionText()),
                button -> {
                    TestModClient.cyclePosition();
                    button.method_25355(class_2561.method_43470("Position: " + TestModClient.getPositionText()));
                }
        ).method_46434(centerX - 100, startY + 24, 200, 20).method_46431();

        this.speedModeButton = class_4185.method_46430(
                class_2561.method_43470("Speed Mode: " + TestModClient.getSpeedModeText()),
                button -> {
                    TestModClient.cycleSpeedMode();
                    button.method_25355(class_2561.method_43470("Speed Mode: " + TestModClient.getSpeedModeText()));
                }
        ).method_46434(centerX - 100, startY + 48, 200, 20).method_46431();

        this.doneButton = class_4185.method_46430(
                class_2561.method_43470("Done"),
                button -> class_310.method_1551().method_1507(this.parent)
        ).method_46434(centerX - 100, startY + 84, 200, 20).method_46431();

        // Buttons are built fresh each time method_25426 runs, so their labels come from the
        // current static settings and not from earlier instances.
        this.method_37063(this.unitButton);
        this.method_37063(this.positionButton);
        this.method_37063(this.speedModeButton);
        this.method_37063(this.doneButton);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: background first, then the title 28 pixels above the first button, then
        // super draws the widgets on top.
        this.method_25420(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 78, 0xFFFFFF);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void method_25419() {
        class_310.method_1551().method_1507(this.parent);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
