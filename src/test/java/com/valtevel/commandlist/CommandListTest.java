/*
 * Tests the mod end to end. Each session starts net.minecraft.client.main.Main in a separate JVM
 * on a temporary game folder, sends it one action per line, then checks the printed screens and
 * the JSON files written under config. Sessions within one test share only those files, which is
 * how restarts are checked; one test loads MacroManager in this JVM instead.
 */
package com.valtevel.commandlist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtevel.commandlist.client.MacroManager;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraftforge.fml.loading.FMLPaths;

// Each game runs in its own JVM through the stand-in's Main, on a temporary game folder.
// The list with the 9 default macros numbers its widgets: #1 settings, #2 close, five a macro from #3
// (box, Run, Update, edit, delete) for "/gamemode creative", survival, spectator, the loot table,
// "/clear", day, noon, night, midnight, and #48 New.
class CommandListTest {
    /**
     * JUnit gives each test a fresh empty folder, so the first session of each test writes the
     * defaults.
     */
    @TempDir
    Path game;

    /**
     * The child gets this JVM's java binary and classpath. Standard input must be closed before
     * reading output, because closing it ends the child's action loop; without that, both
     * processes would wait forever. Standard error is merged so that crashes appear in the
     * assertion message.
     */
    private String play(String... actions) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main", "--gameDir", game.toString())
                .redirectErrorStream(true).start();
        try (Writer in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            in.write(String.join("\n", actions) + "\n");
        }
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), out);
        return out;
    }

    /**
     * Keeps the last screen printed, from the last header to the end, for example only "== in
     * game" after a list that was closed.
     */
    private static String screen(String out) {
        return out.substring(out.lastIndexOf("== "));
    }

    private Path config(String file) {
        return game.resolve("config").resolve(file);
    }

    private int macroCount() throws Exception {
        return JsonParser.parseString(Files.readString(config("lastofus_macros.json"))).getAsJsonArray().size();
    }

    private JsonObject settings() throws Exception {
        return JsonParser.parseString(Files.readString(config("lastofus_macro_settings.json"))).getAsJsonObject();
    }

    /**
     * Written before the session starts, so the mod loads it instead of its defaults.
     */
    private void writeConfig(String file, String json) throws Exception {
        Files.createDirectories(game.resolve("config"));
        Files.writeString(config(file), json);
    }

    @Test
    void firstStartWritesDefaultMacrosAndSettings() throws Exception {
        play();
        assertEquals(9, macroCount());
        assertEquals(300, settings().get("editBoxWidth").getAsInt());
        assertEquals(0, settings().get("commandDelay").getAsInt());
    }

    @Test
    void keyMOpensTheListUnderItsCategories() throws Exception {
        String list = screen(play("key M"));
        assertTrue(list.startsWith("== MacroScreen"), list);
        assertTrue(list.contains("Command List (FFFFFF)"), list);
        assertTrue(list.matches("(?s).*Gamemode \\(FFFFAA00\\).*Loot Tables \\(FFFFAA00\\).*QoL \\(FFFFAA00\\).*Time \\(FFFFAA00\\).*"), list);
        // Splitting on box-quote gives one piece more than there are boxes, so 10 pieces means the
        // 9 default macros.
        assertEquals(10, list.split("box \"").length);
        assertTrue(list.contains("#48 button New"), list);
    }

    @Test
    void newCommandIsSavedUnderGeral() throws Exception {
        // On the add screen, box 1 takes the command, box 2 the name, and click 4 saves.
        String out = play("key M", "click 48", "type 1 /say hi", "type 2 Hi", "click 4");
        assertTrue(out.contains("[hotbar] Command saved!"), out);
        // #18 is the first widget after the 15 of the three Gamemode macros (#3 to #17), so Geral
        // follows Gamemode.
        assertTrue(screen(out).matches("(?s)== MacroScreen.*Geral \\(FFFFAA00\\)\n#18 box \"/say hi\".*"), out);
        assertEquals(10, macroCount());
    }

    @Test
    void runSendsTheCommandWithoutSlashAndCloses() throws Exception {
        assertTrue(play("key M", "click 4").endsWith("[server] gamemode creative\n== in game\n"));
    }

    @Test
    void updateSavesTheEditedText() throws Exception {
        // Update turns inactive after saving because box 3 again equals the saved text.
        String out = play("key M", "type 3 /gamemode adventure", "click 5");
        assertTrue(out.contains("[hotbar] Command updated!"), out);
        assertTrue(screen(out).contains("#5 button Update at 376,58 size 50x20 (inactive)"), out);
        assertTrue(Files.readString(config("lastofus_macros.json")).contains("/gamemode adventure"));
    }

    @Test
    void editedMacroStaysAfterRestart() throws Exception {
        // Click 6 edits the first macro; setting box 3 to Modes moves it to that category, which
        // the second session still shows.
        String out = play("key M", "click 6", "type 2 /gamemode adventure", "type 3 Modes", "click 4");
        assertTrue(out.contains("#1 box \"Gamemode\"") && out.contains("#2 box \"/gamemode creative\""), out);
        assertTrue(out.contains("[hotbar] Command edited!"), out);
        String list = screen(play("key M"));
        assertTrue(list.matches("(?s).*Modes \\(FFFFAA00\\)\n#\\d+ box \"/gamemode adventure\".*"), list);
        assertFalse(list.contains("/gamemode creative"), list);
    }

    @Test
    void deleteAsksThenDeletes() throws Exception {
        // Each session restarts from the saved files, so the first run, which only opens the
        // confirmation, leaves all 9 macros.
        String out = play("key M", "click 7");
        assertTrue(screen(out).startsWith("== DeleteConfirmationScreen"), out);
        out = play("key M", "click 7", "click 2");
        assertTrue(out.contains("[hotbar] Command deleted!"), out);
        assertFalse(screen(out).contains("/gamemode creative"), out);
        assertEquals(8, macroCount());
    }

    @Test
    void settingsAreSavedAndStayAfterRestart() throws Exception {
        // Clicks 11 and 12 change sort and mode, slider 10 gets 20, and click 13 saves; later
        // sessions read the file back.
        String out = play("key M", "click 1", "type 7 200", "type 8 512", "type 9 #55FF55", "click 11", "click 12",
                "type 10 20", "click 13");
        assertTrue(out.contains("[hotbar] Settings saved!"), out);
        assertTrue(screen(out).startsWith("== MacroScreen"), out);
        String settings = screen(play("key M", "click 1"));
        // #55FF55 comes back with an FF alpha, and the list uses it for headers and 200 as its box
        // width.
        for (String shown : List.of("#7 box \"200\"", "#8 box \"512\"", "#9 box \"#FF55FF55\"", "#10 slider Delay: 20 Ticks",
                "#11 button Sort by: First", "#12 button Mode: OFF")) {
            assertTrue(settings.contains(shown), shown + " in " + settings);
        }
        String list = screen(play("key M"));
        assertTrue(list.matches("(?s).*Gamemode \\(FF55FF55\\)\n#\\d+ box \"/gamemode creative\" at 20,\\d+ size 200x20.*"), list);
    }

    @Test
    void closeButtonClosesTheList() throws Exception {
        assertTrue(screen(play("key M", "click 2")).startsWith("== in game"));
    }

    @Test
    void addAndEditRefuseACommandWithoutSlashOrName() throws Exception {
        // Both errors show in red at once; then, with the slash present, only the name error
        // appears, and no hotbar message means nothing was saved.
        String add = play("key M", "click 48", "type 1 say hi", "click 4");
        assertTrue(screen(add).matches("(?s)== AddCommandScreen.*The command must start with \"/\"\\. \\(FFFF5555\\)\nThe command needs a name\\. \\(FFFF5555\\).*"), add);
        add = play("key M", "click 48", "type 1 /say hi", "click 4", "type 2 Hi", "click 5");
        assertTrue(add.contains("The command needs a name.") && !add.contains("must start with"), add);
        assertTrue(screen(add).startsWith("== MacroScreen") && !add.contains("[hotbar]"), add);
        // A bare "type 1" empties box 1; edit refuses the same two mistakes and saves nothing.
        String edit = play("key M", "click 6", "type 1", "type 2 gamemode adventure", "click 4");
        assertTrue(screen(edit).matches("(?s)== EditCommandScreen.*must start with.*needs a name.*"), edit);
        assertEquals(9, macroCount());
        assertFalse(Files.readString(config("lastofus_macros.json")).contains("adventure"));
    }

    @Test
    void updateButtonIsActiveOnlyWhileTheTextDiffers() throws Exception {
        // Update shows without "(inactive)" while the text differs and is disabled again once the
        // saved text is typed back.
        String out = play("key M", "type 3 /gamemode adventure", "type 3 /gamemode creative");
        assertTrue(out.contains("#5 button Update at 376,58 size 50x20\n"), out);
        assertTrue(screen(out).contains("#5 button Update at 376,58 size 50x20 (inactive)"), out);
    }

    @Test
    void delayedCommandIsSentAfterItsTicks() throws Exception {
        // With a delay of 3, the list closes at once, two ticks send nothing, and the third sends
        // the command once.
        writeConfig("lastofus_macro_settings.json", "{\"commandDelay\": 3}");
        String out = play("key M", "click 4", "tick 2", "tick");
        assertTrue(out.endsWith("== in game\n[server] gamemode creative\n== in game\n"), out);
        assertEquals(1, out.split("\\[server]").length - 1, out);
    }

    @Test
    void categoriesAreSortedByNameOldestOrNewest() throws Exception {
        // Timestamps are Beta 1, Gamma 2, Alpha 3, so orderBy 0 sorts by name, 1 oldest first
        // (Beta, Gamma, Alpha) and 2 newest first (Alpha, Gamma, Beta).
        writeConfig("lastofus_macros.json", "[{\"name\":\"b\",\"command\":\"/b\",\"category\":\"Beta\",\"timestamp\":1},"
                + "{\"name\":\"a\",\"command\":\"/a\",\"category\":\"Alpha\",\"timestamp\":3},"
                + "{\"name\":\"g\",\"command\":\"/g\",\"category\":\"Gamma\",\"timestamp\":2}]");
        List<String> orders = List.of("Alpha.*Beta.*Gamma", "Beta.*Gamma.*Alpha", "Alpha.*Gamma.*Beta");
        for (int orderBy = 0; orderBy < 3; orderBy++) {
            writeConfig("lastofus_macro_settings.json", "{\"orderBy\": " + orderBy + "}");
            String list = screen(play("key M"));
            assertTrue(list.matches("(?s).*" + orders.get(orderBy) + ".*"), orderBy + ": " + list);
        }
    }

    @Test
    void widthAndMaxLengthOutsideTheirBoundsAreRefused() throws Exception {
        // 127 and 1025 fall outside 128 to 384 and 128 to 1024, so the file keeps the defaults 300
        // and 256.
        String out = play("key M", "click 1", "type 7 127", "type 8 1025");
        assertTrue(out.contains("You've exceeded the maximum/minium allowed limit: 128 or 384 (FF5555)"), out);
        assertTrue(out.contains("You've exceeded the maximum/minium allowed limit: 128 or 1024 (FF5555)"), out);
        assertEquals(300, settings().get("editBoxWidth").getAsInt());
        assertEquals(256, settings().get("editBoxMaxLenght").getAsInt());
        // The bounds themselves are accepted and written without clicking save, as no click
        // follows.
        play("key M", "click 1", "type 7 384", "type 8 128");
        assertEquals(384, settings().get("editBoxWidth").getAsInt());
        assertEquals(128, settings().get("editBoxMaxLenght").getAsInt());
    }

    @Test
    void categoriesAreGeralFirstThenEachOtherOnce() throws Exception {
        // FMLPaths must point at the temporary folder before MacroManager.load reads the macros
        // file.
        FMLPaths.loadAbsolutePaths(game);
        writeConfig("lastofus_macros.json", "[{\"name\":\"b\",\"command\":\"/b\",\"category\":\"Beta\"},"
                + "{\"name\":\"g\",\"command\":\"/g\",\"category\":\"Geral\"},"
                + "{\"name\":\"c\",\"command\":\"/c\",\"category\":\"Beta\"},"
                + "{\"name\":\"a\",\"command\":\"/a\",\"category\":\"Alpha\"}]");
        MacroManager.load();
        // Geral comes first though listed second, then the others in order of first appearance,
        // Beta only once.
        assertEquals(List.of("Geral", "Beta", "Alpha"), MacroManager.getCategories());
    }

    @Test
    void deleteCancelKeepsAndWithoutConfirmationDeletesAtOnce() throws Exception {
        // Click 1 on the confirmation cancels; with deleteConfirm false, the same click 7 deletes
        // at once without asking.
        String out = play("key M", "click 7", "click 1");
        assertTrue(screen(out).startsWith("== MacroScreen") && screen(out).contains("/gamemode creative"), out);
        assertEquals(9, macroCount());
        writeConfig("lastofus_macro_settings.json", "{\"deleteConfirm\": false}");
        out = play("key M", "click 7");
        assertTrue(out.contains("[hotbar] Command deleted!") && screen(out).startsWith("== MacroScreen"), out);
        assertEquals(8, macroCount());
    }

    @Test
    void corruptMacrosFileGivesAnEmptyList() throws Exception {
        writeConfig("lastofus_macros.json", "[{not json");
        String list = screen(play("key M"));
        // An unreadable file gives an empty list, so New moves up to #3, after settings and close.
        assertTrue(list.startsWith("== MacroScreen") && !list.contains("box") && list.contains("#3 button New"), list);
    }
}
