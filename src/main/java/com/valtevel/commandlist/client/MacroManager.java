/*
 * Keeps the in-memory list of MacroData that the screens read and change, and mirrors it to a
 * pretty-printed JSON file in the Forge config directory. load has to run before the list is used:
 * it either replaces the list with the file's contents or, when no file exists, seeds defaults and
 * writes them out. saveMacro, delete and updateEdited each change the shared list first and then
 * rewrite the whole file. Results are reported as chat messages built from a key, and only when
 * f_91074_ is non-null.
 */
package com.valtevel.commandlist.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.fml.loading.FMLPaths;

public class MacroManager {
    /**
     * Pretty printing writes the list as indented, multi-line JSON.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path MACRO_FILE = FMLPaths.CONFIGDIR.get().resolve("lastofus_macros.json");
    /**
     * getMacros hands out this live reference; load assigns a new list to it, so a reference taken
     * before load will not see the loaded entries.
     */
    private static List<MacroData> macros = new ArrayList<>();

    public static void load() {
        if (MACRO_FILE.toFile().exists()) {
            try (Reader reader = new FileReader(MACRO_FILE.toFile())) {
                // The TypeToken keeps the generic ArrayList<MacroData> type, which a plain class
                // literal would lose to erasure.
                Type listType = new TypeToken<ArrayList<MacroData>>(){}.getType();
                macros = GSON.fromJson(reader, listType);
                // Gson returns null for an empty file, so the list is reset to empty instead of
                // staying null.
                if (macros == null) macros = new ArrayList<>();
            } catch (Exception e) {
                if (Minecraft.m_91087_().f_91074_ != null) {
                    MutableComponent errorLoadMessage = Component.m_237115_("macro.lastofusmod.load_error").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD);
                    Minecraft.m_91087_().f_91074_.m_5661_(errorLoadMessage, true);
                }
            }
        } else {
            // No file yet, so nine defaults are seeded; three share the name "Gamemode" and four
            // share "Time", so names are not unique and entries are told apart by index.
            macros.add(new MacroData("Loot table", "/data merge block ~ ~ ~2 {LootTable:\"lastofusmod:chests/test\"}", "Loot Tables"));
            macros.add(new MacroData("Gamemode", "/gamemode creative", "Gamemode"));
            macros.add(new MacroData("Gamemode", "/gamemode survival", "Gamemode"));
            macros.add(new MacroData("Gamemode", "/gamemode spectator", "Gamemode"));
            macros.add(new MacroData("Time", "/time set day", "Time"));
            macros.add(new MacroData("Time", "/time set noon", "Time"));
            macros.add(new MacroData("Time", "/time set night", "Time"));
            macros.add(new MacroData("Time", "/time set midnight", "Time"));
            macros.add(new MacroData("QoL", "/clear", "QoL"));

            // A null message keeps the first write silent whether it succeeds or fails.
            save(null, false);
        }
    }

    /**
     * Writes the whole list; a null returnMessage suppresses both messages, otherwise success
     * shows returnMessage and failure shows the fixed save error key, each placed according to
     * appearInHotbar.
     */
    public static void save(String returnMessage, boolean appearInHotbar) {
        try (Writer writer = new FileWriter(MACRO_FILE.toFile())) {
            GSON.toJson(macros, writer);
            if (returnMessage != null) {
                if (Minecraft.m_91087_().f_91074_ != null) {
                    MutableComponent successSaveMessage = Component.m_237115_(returnMessage).m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD);
                    Minecraft.m_91087_().f_91074_.m_5661_(successSaveMessage, appearInHotbar);
                }
            }
        } catch (Exception e) {
            if (returnMessage != null) {
                if (Minecraft.m_91087_().f_91074_ != null) {
                    MutableComponent errorSaveMessage = Component.m_237115_("macro.lastofusmod.save_error").m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD);
                    Minecraft.m_91087_().f_91074_.m_5661_(errorSaveMessage, appearInHotbar);
                }
            }
        }
    }
    /**
     * Performs the same write as save, but the success message is built without checking
     * returnMessage for null, and a failure uses the update error key.
     */
    public static void update(String returnMessage, boolean appearInHotbar) {
        try (Writer writer = new FileWriter(MACRO_FILE.toFile())) {
            GSON.toJson(macros, writer);

            if (Minecraft.m_91087_().f_91074_ != null) {
                MutableComponent successSaveMessage = Component.m_237115_(returnMessage).m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD);
                Minecraft.m_91087_().f_91074_.m_5661_(successSaveMessage, appearInHotbar);
            }
        } catch (Exception e) {
            if (Minecraft.m_91087_().f_91074_ != null) {
                MutableComponent errorSaveConfigMessage = Component.m_237115_("macro.lastofusmod.update_command_error").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD);
                Minecraft.m_91087_().f_91074_.m_5661_(errorSaveConfigMessage, appearInHotbar);
            }
            }

        }

    /**
     * The replacement and the write share one try, so a failure in either shows the update error
     * key and skips the success message.
     */
    public static void updateEdited(int index, MacroData updatedMacro, String returnMessage, boolean appearInHotbar) {

        try  {
            if (index >= 0 && index <= macros.size()) {
                macros.set(index, updatedMacro);
            }
            // The inner try-with-resources closes the writer before the success message is shown.
            try (Writer writer = new FileWriter(MACRO_FILE.toFile())) { GSON.toJson(macros, writer); }

            if (Minecraft.m_91087_().f_91074_ != null) {
                MutableComponent successSaveMessage = Component.m_237115_(returnMessage).m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD);
                Minecraft.m_91087_().f_91074_.m_5661_(successSaveMessage, appearInHotbar);
            }
        } catch (Exception e) {
            if (Minecraft.m_91087_().f_91074_ != null) {
                MutableComponent errorSaveConfigMessage = Component.m_237115_("macro.lastofusmod.update_command_error").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD);
                Minecraft.m_91087_().f_91074_.m_5661_(errorSaveConfigMessage, appearInHotbar);
            }
        }

    }

    public static List<MacroData> getMacros() {
        return macros;
    }

    /**
     * Collects distinct categories in first-seen order with "Geral" always first, e.g. categories
     * [Time, Geral, Time, QoL] give [Geral, Time, QoL].
     */
    public static List<String> getCategories() {
        List<String> categories = new ArrayList<>();
        categories.add("Geral");
        for (MacroData macro : macros) {
            String cat = macro.category;
            if (!categories.contains(cat) && !cat.equals("Geral")) {
                categories.add(cat);
            }
      }
    return categories;
    }

    /**
     * Out-of-range indices are ignored with no write and no message; a valid removal shifts later
     * entries down by one, so an index taken before the call now refers to the next entry.
     */
    public static void delete(int index) {
        if (index >= 0 && index < macros.size()) {
            macros.remove(index);
            save("macro.lastofusmod.delete", true);
        }
    }

    /**
     * Appends at the end, then writes the file and shows the success key with appearInHotbar true.
     */
    public static void saveMacro(MacroData macro) {
        macros.add(macro);
        save("macro.lastofusmod.save_succes", true);
    }


}
