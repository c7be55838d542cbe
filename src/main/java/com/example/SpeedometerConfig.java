/*
 * Stores the three TestModClient settings (units, HUD position, speed mode) as enum names in a
 * properties file in the loader's config folder. load copies them into TestModClient's static
 * fields, and save writes those fields out. A key that is absent from the file falls back to the
 * field's current value, so a partial file changes only the keys it names.
 */
package com.example;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Properties;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class SpeedometerConfig {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("testmod.properties");

    public static void load() {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(FILE)) {
            properties.load(reader);
            // valueOf throws IllegalArgumentException for an unknown name, which is caught below;
            // any field assigned before the failing key keeps its new value.
            TestModClient.unitMode = TestModClient.UnitMode.valueOf(
                    properties.getProperty("unitMode", TestModClient.unitMode.name()));
            TestModClient.hudPosition = TestModClient.HudPosition.valueOf(
                    properties.getProperty("hudPosition", TestModClient.hudPosition.name()));
            TestModClient.speedMode = TestModClient.SpeedMode.valueOf(
                    properties.getProperty("speedMode", TestModClient.speedMode.name()));
        } catch (NoSuchFileException e) {
            // The first start has no file yet, so the defaults stay.
        } catch (IOException | IllegalArgumentException e) {
            System.err.println("Could not read " + FILE + ": " + e);
        }
    }

    public static void save() {
        Properties properties = new Properties();
        properties.setProperty("unitMode", TestModClient.unitMode.name());
        properties.setProperty("hudPosition", TestModClient.hudPosition.name());
        properties.setProperty("speedMode", TestModClient.speedMode.name());
        try {
            // Creates the config folder on the first save and does nothing if it already exists.
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE)) {
                properties.store(writer, null);
            }
        } catch (IOException e) {
            System.err.println("Could not save " + FILE + ": " + e);
        }
    }
}
