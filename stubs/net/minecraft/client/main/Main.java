// Stand-in for Minecraft's main class: it starts the mod from fabric.mod.json as Fabric Loader would,
// then plays the game from commands, one a line.
package net.minecraft.client.main;

import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

public class Main {
    public static void start() throws Exception {
        String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Reads only string entries in the client list, while Fabric Loader also accepts object
        // entries with an adapter and a value.
        Matcher list = Pattern.compile("\"client\"\\s*:\\s*\\[([^]]*)]").matcher(json);
        Matcher name = Pattern.compile("\"([^\"]+)\"").matcher(list.find() ? list.group(1) : "");
        while (name.find()) {
            ((ClientModInitializer) Class.forName(name.group(1)).getConstructor().newInstance()).onInitializeClient();
            System.out.println("started " + name.group(1));
        }
    }

    /**
     * Unlike Minecraft's main, which parses launch arguments and runs the game loop, this reads
     * text commands from standard input and prints what each one draws.
     */
    public static void main(String[] args) throws Exception {
        start();
        class_310 client = class_310.method_1551();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split("\\s+");
            class_437 screen = client.field_1755;
            class_332 context = new class_332();
            if (line.equals("player none")) {
                client.field_1724 = null;
            } else if (words[0].equals("player") && words.length == 4) {
                client.field_1724 = new class_746(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]));
            } else if (line.equals("tick")) {
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            } else if (line.matches("key \\w")) {
                class_304.press(Character.toUpperCase(line.charAt(4)));
            } else if (line.equals("render")) {
                HudRenderCallback.EVENT.invoker().onHudRender(context, 0f);
                if (screen != null) {
                    screen.method_25394(context, 0, 0, 0f);
                }
            } else if (line.startsWith("click ") && screen != null) {
                screen.buttons.stream().filter(b -> b.message.toString().startsWith(line.substring(6)))
                        .findFirst().ifPresent(class_4185::press);
            } else if (line.equals("esc") && screen != null) {
                screen.method_25419();
            } else {
                System.out.println("commands: player X Y Z, player none, tick, key O, render, click LABEL, esc");
                continue;
            }
            context.drawn.forEach(System.out::println);
            System.out.println("> " + line + ", screen: " + client.field_1755);
        }
    }
}
