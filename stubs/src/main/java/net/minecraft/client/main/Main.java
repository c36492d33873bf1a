// Stand-in for Minecraft 26.1's launcher (host): sets up a world, runs the entrypoints
// in fabric.mod.json, opens the Mod Menu screen and runs commands from standard input.
package net.minecraft.client.main;

import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Main {
    private static final Minecraft MINECRAFT = Minecraft.getInstance();
    private static final Gui GUI = MINECRAFT.gui;
    /** The mouse rests where it last clicked. */
    private static int mouseX;
    private static int mouseY;

    public static void main(String[] args) throws Exception {
        start(args);
        // The loop stops once the screen closes or input runs out, while Minecraft's own Main
        // starts the game client and never reads standard input.
        for (Scanner in = new Scanner(System.in); GUI.screen != null && in.hasNextLine(); ) {
            command(in.nextLine()).forEach(System.out::println);
        }
    }

    /** --world none|singleplayer|remote, --size WxH, --offhand ID[,TAG...]. */
    public static void start(String... args) throws Exception {
        GUI.setScreen(null);
        List<String> options = Arrays.asList(args);
        String world = option(options, "--world", "singleplayer");
        String[] size = option(options, "--size", "400x300").split("x");
        String[] offhand = option(options, "--offhand", "minecraft:air").split(",");
        GUI.width = Integer.parseInt(size[0]);
        GUI.height = Integer.parseInt(size[1]);
        mouseX = mouseY = -1;
        ItemStack item = new ItemStack(new Item(Identifier.parse(offhand[0]),
                Arrays.stream(offhand).skip(1).map(tag -> new TagKey<Item>(Identifier.parse(tag))).toList()));
        MINECRAFT.level = world.equals("none") ? null : new ClientLevel();
        MINECRAFT.singleplayerServer = world.equals("singleplayer")
                ? new IntegratedServer(new PlayerList(List.of(new ServerPlayer("Player", item)))) : null;
        MINECRAFT.currentServer = world.equals("remote") ? new ServerData() : null;
        byte[] mod = Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes();
        var json = JsonParser.parseString(new String(mod));
        // Entrypoints run in the fixed order main, client, modmenu, and the config screen opens at
        // once, while in the game Fabric Loader runs them and Mod Menu builds the screen only when
        // it is asked for.
        for (String kind : List.of("main", "client", "modmenu")) {
            for (var name : json.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                switch (kind) {
                    case "main" -> ((ModInitializer) entrypoint).onInitialize();
                    case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
                    default -> GUI.setScreen(((ModMenuApi) entrypoint).getModConfigScreenFactory().create(null));
                }
            }
        }
    }

    /** Runs one command on the open screen and returns what it prints. */
    public static List<String> command(String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+");
        // The game draws every frame, so widgets stand where the screen last placed them.
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        GUI.screen.extractRenderState(graphics, mouseX, mouseY, 0.0F);
        List<String> out = new ArrayList<>();
        switch (words[0]) {
            case "click" -> {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                GUI.screen.mouseClicked(new MouseButtonEvent(mouseX, mouseY), false);
            }
            case "key" -> GUI.screen.keyPressed(new KeyEvent(Integer.parseInt(words[1])));
            case "sleep" -> Thread.sleep(Long.parseLong(words[1]));
            case "frame" -> out.addAll(graphics.lines);
            default -> out.add("unknown command: " + line);
        }
        if (GUI.screen == null) {
            out.add("screen closed");
        }
        return out;
    }

    private static String option(List<String> args, String name, String fallback) {
        return args.contains(name) ? args.get(args.lastIndexOf(name) + 1) : fallback;
    }
}
