/*
 * Drives the settings screen through a launcher's start and command calls, clicking at screen
 * points and checking the printed draw lines, each with its position, colour and quoted text. Each
 * test begins with no gameplay or display file, so rows start at their defaults; a second run with
 * no options is the next start and shows what the first one saved. The click points and y values
 * belong to the 400x900 layout.
 */
package com.weldevik.oresense.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The screen as the launcher drives it; at 400x900 all rows show and Done is at 92 882. */
class SettingsScreenTest {
    static final Path RULES = Path.of("config/oresense.properties");
    static final Path DISPLAY = Path.of("config/oresense-client.properties");

    @BeforeEach
    void clearConfig() throws Exception {
        Files.createDirectories(RULES.getParent());
        Files.deleteIfExists(RULES);
        Files.deleteIfExists(DISPLAY);
    }

    /** Runs the commands after a start with the options; each part must show in what they print. */
    static String run(String options, String commands, String... parts) throws Exception {
        // trim drops the trailing space when options is empty, so split makes no empty argument.
        Main.start(("--size 400x900 " + options).trim().split(" "));
        StringBuilder out = new StringBuilder();
        // Commands are separated by semicolons and run in order, their output gathered into one
        // text.
        for (String command : commands.split(";")) {
            Main.command(command).forEach(line -> out.append(line).append('\n'));
        }
        for (String part : parts) {
            // Parts are plain substrings, so a closing quote, as in "4\", keeps 4 from matching
            // 40.
            assertTrue(out.indexOf(part) >= 0, () -> part + " missing from\n" + out);
        }
        return out.toString();
    }

    @Test
    void opensFromModMenuInEveryWorldAndSize() throws Exception {
        for (String world : List.of("none", "singleplayer", "remote")) {
            assertFalse(run("--world " + world, "frame", "OreSense Settings", "Radar", "Crystal", "\"Display",
                    "\"Gameplay", "\"Skin", "How the sensor looks.", "\"Target pick", "\"Nearest", "\"Reset")
                    .contains("\"oresense."));
        }
        run("--size 400x240", "frame", "fill 112 22 160 70", "centeredText 200 102 #FFFFFFFF \"Display");
    }

    @Test
    void doneSavesEditsThatTheNextStartReads() throws Exception {
        // Two clicks on the charge mode row step PER_VEIN past PER_BLOCK to OFF; two on target
        // pick wrap back to Nearest.
        run("", "click 200 40;click 330 150;click 330 194;click 281 282;click 379 326;click 330 546;click 330 546;"
                + "click 330 766;click 330 766;frame;click 92 882", "outline 247 21 66 66 #FFFAD64A",
                "280 90 #FFFFFFFF \"Crystal", "\"Finding veins is free.", "screen closed");
        run("", "frame", "146 #FFFFFFFF \"Crystal", "190 #FFFFFFFF \"OFF", "278 #FFFFFFFF \"4\"",
                "322 #FFFFFFFF \"64\"", "542 #FFFFFFFF \"Off", "762 #FFFFFFFF \"Nearest");
    }

    @Test
    void tilesAndDisplayRowsWaitForALoadedDisplayFile() throws Exception {
        // A folder where the display file should be makes its read fail, leaving that file
        // unloaded.
        Files.createDirectories(DISPLAY);
        assertFalse(run("", "click 290 40;frame", "outline 87 21 66 66 #FFFAD64A").contains("\"Skin"));
    }

    @Test
    void showDirectionNeedsShowActionBar() throws Exception {
        // With the action bar off, the direction row is greyed, still ON, and ignores its click.
        run("", "click 330 414;click 330 458;frame", "454 #FFA0A0A0 \"ON", "\"Needs Show action bar");
        run("", "click 330 414;click 330 414;click 330 458;frame", "454 #FFFFFFFF \"OFF");
    }

    @Test
    void escapeAndCancelPutEveryRowBackAndWriteNothing() throws Exception {
        for (String close : List.of("key 256", "click 200 882")) {
            // Key 256 is GLFW's Escape; click 200 882 is Cancel.
            run("", "click 330 150;click 281 282;" + close, "screen closed");
            run("", "frame", "146 #FFFFFFFF \"Compass", "278 #FFFFFFFF \"24\"");
        }
        assertFalse(Files.exists(DISPLAY));
    }

    @Test
    void remoteLocksGameplayEvenAgainstResetAndDone() throws Exception {
        Files.writeString(RULES, "scanning.horizontalRange=30\n");
        Files.writeString(DISPLAY, "display.skin=radar\n");
        // Reset and a slider click leave the stored 30 greyed, while the display skin, not locked,
        // resets from radar to Compass.
        run("--world remote", "click 308 882;click 281 282;frame;click 92 882", "\"Gameplay (set by the server)",
                "278 #FFA0A0A0 \"30\"", "\"The server sets these rules.", "146 #FFFFFFFF \"Compass");
        assertEquals("scanning.horizontalRange=30", Files.readString(RULES).trim());
        run("", "click 308 882;frame", "278 #FFFFFFFF \"24\"");
    }

    @Test
    void badStoredValuesReadAsDefaultsAndAnUnknownSkinAsTheFirst() throws Exception {
        // Each value takes another parse path; the 999 clamps to 64 rather than falling back to
        // 16.
        Files.writeString(RULES, "scanning.horizontalRange=x\nscanning.verticalRange=999\nhud.showActionBar=maybe\n"
                + "charging.chargeMode=NOPE\n");
        Files.writeString(DISPLAY, "display.skin=gone\n");
        run("", "frame;click 330 150;frame", "146 #FFFFFFFF \"Compass", "278 #FFFFFFFF \"24\"",
                "322 #FFFFFFFF \"64\"", "410 #FFFFFFFF \"ON", "542 #FFFFFFFF \"Per vein", "146 #FFFFFFFF \"Radar");
    }

    static String sent(String offhand, String commands) throws Exception {
        run("--offhand " + offhand, commands + ";click 92 882");
        // Reads the payloads the stub networking recorded on the first player.
        return Minecraft.getInstance().singleplayerServer.getPlayerList().getPlayers().get(0).received.toString();
    }

    @Test
    void anOresOnlyChangeResendsSamplesFilteredByTheOreTag() throws Exception {
        // Each run starts from the last run's saved file, so single clicks alternate ores only off
        // and on.
        assertEquals("[SamplePayload[sample=minecraft:dirt]]", sent("minecraft:dirt", "click 330 502"));
        assertEquals("[SamplePayload[sample=minecraft:air]]", sent("minecraft:dirt", "click 330 502"));
        sent("minecraft:dirt", "click 330 502");
        assertEquals("[SamplePayload[sample=minecraft:iron_ore]]", sent("minecraft:iron_ore,c:ores", "click 330 502"));
        // Two clicks end where they began, so nothing is sent.
        assertEquals("[]", sent("minecraft:iron_ore,c:ores", "click 330 502;click 330 502"));
        // Gameplay changes alone create no display file.
        assertFalse(Files.exists(DISPLAY));
    }
}
