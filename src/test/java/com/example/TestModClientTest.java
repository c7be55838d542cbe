/*
 * Tests the mod by starting it through the stubbed Main from a config file that sets only
 * hudPosition, then firing the client tick and HUD render events and pressing buttons on the open
 * screen. All helpers share the one static client and the static settings in TestModClient, so
 * each test sets the settings it depends on. Only the loading test has @Order, which makes it run
 * before the others change those fields.
 */
package com.example;

import static com.example.TestModClient.*;
import static com.example.TestModClient.HudPosition.*;
import static com.example.TestModClient.SpeedMode.*;
import static com.example.TestModClient.UnitMode.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TestModClientTest {
    static final class_310 client = class_310.method_1551();
    static final Path config = Path.of("config/testmod.properties");
    static final class_437 gameMenu = new class_437(class_2561.method_43470("Game Menu")) { };

    @BeforeAll
    static void startWithASavedPosition() throws Exception {
        Files.createDirectories(config.getParent());
        Files.writeString(config, "hudPosition=TOP_LEFT");
        Main.start();
    }

    static void settings(UnitMode unit, HudPosition position, SpeedMode mode) {
        unitMode = unit;
        hudPosition = position;
        speedMode = mode;
    }

    static List<Enum<?>> settings() {
        return List.of(unitMode, hudPosition, speedMode);
    }

    // One client tick with the player at x, 64 + y, or with no player.
    static void tick(double... xy) {
        client.field_1724 = xy.length == 0 ? null : new class_746(xy[0], 64 + xy[1], 0);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    static String render() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, 0f);
        return String.join("\n", context.drawn);
    }

    static String click(String label) {
        // Picks the first button whose label starts with the prefix and fails the test if none
        // does; it returns the label after the press, so clicking "Units" at KMH gives "Units:
        // m/s".
        class_4185 button = client.field_1755.buttons.stream()
                .filter(b -> b.message.toString().startsWith(label)).findFirst().orElseThrow();
        button.press();
        return button.message.toString();
    }

    @Test
    @Order(1)
    void startLoadsTheSettingsAndRegistersTheNamedKey() throws Exception {
        assertEquals(List.of(KMH, TOP_LEFT, FULL_3D), settings());
        String lang = new String(getClass().getResourceAsStream("/assets/testmod/lang/en_us.json").readAllBytes());
        // Takes the first binding made, which is the mod's key, and requires its name and category
        // to appear as quoted keys in the English lang file.
        class_304 key = class_304.ALL.get(0);
        assertTrue(lang.contains('"' + key.name + '"') && lang.contains('"' + key.category + '"'));
    }

    @Test
    void speedIsTheMovePerTickTimesTwentyFromZeroAtFirstWithHeightOnlyIn3D() {
        settings(METERS_PER_SECOND, TOP_LEFT, FULL_3D);
        tick();
        // A tick with no player followed by one at (0, 0) must read 0 m/s, not a jump from some
        // earlier position.
        tick(0, 0);
        assertEquals("[0.0 m/s] at 8,8 #FFFFFF shadow", render());
        // The move from (0, 0) to (0.3, 0.4) is 0.5 blocks in one tick, and times twenty that is
        // 10.0 m/s.
        tick(0.3, 0.4);
        assertEquals("[10.0 m/s] at 8,8 #FFFFFF shadow", render());
        speedMode = HORIZONTAL_ONLY;
        // Horizontally x goes from 0.3 to 0.6, a step of 0.3 that gives 6.0 m/s; the 0.4 rise is
        // left out.
        tick(0.6, 0.8);
        assertTrue(render().startsWith("[6.0 m/s]"));
        tick();
        assertEquals("", render());
        // After a tick with no player, a jump to x 50 still reads 0.0, so the previous position is
        // not reused.
        tick(50, 0);
        assertTrue(render().startsWith("[0.0 m/s]"));
    }

    @Test
    void hudDrawsKilometresPerHourAtEachPositionWhileThereIsAFont() {
        settings(KMH, BOTTOM_CENTER, FULL_3D);
        tick(0, 0);
        tick(0.3, 0.4);
        // The label "[36.0 km/h]" is 11 characters, or 66 pixels in the stub font, so centring it
        // in the 427-wide window gives x 180, and the right edge less an 8-pixel margin gives 353.
        assertEquals("[36.0 km/h] at 180,180 #FFFFFF shadow", render());
        hudPosition = TOP_CENTER;
        assertTrue(render().contains(" at 180,20 "));
        hudPosition = TOP_RIGHT;
        assertTrue(render().contains(" at 353,8 "));
        // With no font nothing is drawn; the font is put back so that later tests can render.
        client.field_1772 = null;
        assertEquals("", render());
        client.field_1772 = new class_327();
    }

    @Test
    void menuKeyOpensSettingsOverTheOpenScreenUsingUpEveryPress() {
        client.method_1507(gameMenu);
        class_304.press(org.lwjgl.glfw.GLFW.GLFW_KEY_O);
        // Both queued presses are used up in the next tick, each opening a settings screen over
        // the current one, so closing twice leads back to the game menu.
        class_304.press(org.lwjgl.glfw.GLFW.GLFW_KEY_O);
        tick();
        class_437 top = client.field_1755;
        tick();
        assertSame(top, client.field_1755);
        top.method_25419();
        client.field_1755.method_25419();
        assertSame(gameMenu, client.field_1755);
    }

    @Test
    void settingsScreenCyclesAndRelabelsEachSettingThenGoesBack() {
        settings(KMH, BOTTOM_CENTER, FULL_3D);
        client.method_1507(new SpeedometerSettingsScreen(gameMenu));
        class_332 context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0f);
        // The 20-character title is 120 pixels wide, so centring it at 213, half of 427, puts it
        // at x 153.
        assertEquals("Speedometer Settings at 153,42 #FFFFFF shadow", context.drawn.get(0));
        assertEquals(List.of("Units: m/s", "Units: km/h"), List.of(click("Units"), click("Units")));
        // Position cycles from Bottom Center through Top Right, Top Left and Top Center, then
        // back.
        assertEquals(List.of("Position: Top Right", "Position: Top Left", "Position: Top Center",
                "Position: Bottom Center"), List.of(click("Pos"), click("Pos"), click("Pos"), click("Pos")));
        assertEquals(List.of("Speed Mode: Horizontal Only", "Speed Mode: 3D"), List.of(click("Sp"), click("Sp")));
        assertFalse(client.field_1755.method_25421());
        click("Done");
        assertSame(gameMenu, client.field_1755);
    }

    @Test
    void everyClickSavesAndLoadReadsItBackButNotAMissingOrBadFile() throws Exception {
        settings(KMH, TOP_RIGHT, HORIZONTAL_ONLY);
        client.method_1507(new SpeedometerSettingsScreen(null));
        click("Units");
        settings(KMH, BOTTOM_CENTER, FULL_3D);
        SpeedometerConfig.load();
        // The one click on Units switched KMH to m/s and saved all three settings, so load
        // restores them over the changed fields.
        assertEquals(List.of(METERS_PER_SECOND, TOP_RIGHT, HORIZONTAL_ONLY), settings());
        settings(KMH, BOTTOM_CENTER, FULL_3D);
        Files.delete(config);
        SpeedometerConfig.load();
        Files.writeString(config, "unitMode=FAST");
        SpeedometerConfig.load();
        // A missing file and then an unknown unit name both leave the fields as they were.
        assertEquals(List.of(KMH, BOTTOM_CENTER, FULL_3D), settings());
    }
}
