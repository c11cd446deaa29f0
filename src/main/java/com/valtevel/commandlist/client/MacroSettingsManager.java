/*
 * Loads and saves one shared Config object as pretty-printed JSON in the Forge config directory.
 * load either replaces config with the file's contents or, when the file is missing, writes the
 * defaults out. getConfig returns the live object, so changes made through it reach the file only
 * when save is called afterwards.
 */
package com.valtevel.commandlist.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.fml.loading.FMLPaths;

public class MacroSettingsManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path SETTINGS_FILE = FMLPaths.CONFIGDIR.get().resolve("lastofus_macro_settings.json");

    // Objeto Config que o Gson salva e lê
    public static class Config {
        /**
         * Field initializers act as fallbacks: Config has a no-argument constructor, so Gson
         * leaves any field the JSON omits at its initial value.
         */
        public int editBoxWidth = 300;
        public int editBoxMaxLenght = 256;
        public String categorysColorName = "FFFFAA00"; // Cor padrão
        public int commandDelay = 0; // Delay dos comandos
        public int orderBy = 0; // 0 é o padrão
        public boolean deleteConfirm = true;


    }

    // Instância do seu objeto
    private static Config config = new Config();

    public static void load() {
        if (SETTINGS_FILE.toFile().exists()) {
            try (Reader reader = new FileReader(SETTINGS_FILE.toFile())) {
                // Lê o JSON e joga ele dentro da sua "config"
                config = GSON.fromJson(reader, Config.class);
                // An empty file parses to null, so defaults are restored in memory without
                // rewriting the file.
                if (config == null) config = new Config();
            } catch (Exception e) {
                if (Minecraft.m_91087_().f_91074_ != null) {
                    MutableComponent errorLoadConfigMessage = Component.m_237115_("macro.settings.lastofusmod.load_config_error").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD);
                    Minecraft.m_91087_().f_91074_.m_5661_(errorLoadConfigMessage, true);
                }
            }
        } else {
            // Se o arquivo não existe, cria ele com os padrões (ex: categorysColorName = "FFFFAA00")
            save();
        }
    }

    /**
     * Writes the current config; unlike MacroManager.save, a failure always tries to show its
     * error key, passing true to m_5661_.
     */
    public static void save() {
        try (Writer writer = new FileWriter(SETTINGS_FILE.toFile())) {
            GSON.toJson(config, writer);
        } catch (Exception e) {
            if (Minecraft.m_91087_().f_91074_ != null) {
                MutableComponent errorSaveConfigMessage = Component.m_237115_("macro.settings.lastofusmod.save_config_error").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD);
                Minecraft.m_91087_().f_91074_.m_5661_(errorSaveConfigMessage, true);
            }
        }
    }

    // Getter da configuração
    public static Config getConfig() {
        return config;
    }
}
