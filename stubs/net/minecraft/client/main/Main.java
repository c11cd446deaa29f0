// Stand-in for the start of Minecraft 1.20.1 with Forge 47: loads the mod as Forge does, joins a world,
// then reads the player's actions, one a line, and prints the screen after each.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.widget.ForgeSlider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

public class Main {
    /**
     * Unlike the game's Main, which opens a window and runs the client loop, this runs without a
     * window and stops when input ends or quit is read.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        FMLPaths.loadAbsolutePaths(Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "run"));
        Minecraft minecraft = Minecraft.m_91087_();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The mod is the folder that holds META-INF/mods.toml: its classes and its lang files.
        ClassLoader loader = Main.class.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
                    if (name.endsWith(".class")) {
                        classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
                    } else if (name.matches("assets/[^/]+/lang/en_us\\.json")) {
                        Map<String, String> lang = new Gson().fromJson(Files.readString(file), new TypeToken<Map<String, String>>(){}.getType());
                        Component.LANGUAGE.putAll(lang);
                    }
                }
            }
        }
        for (Class<?> modClass : classes) {
            if (modClass.isAnnotationPresent(Mod.class)) modClass.getDeclaredConstructor().newInstance();
        }
        // Forge gives each mod its own mod event bus; here every MOD-bus subscriber found goes on
        // one shared bus.
        for (Class<?> subscriber : classes) {
            Mod.EventBusSubscriber on = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (on != null && Arrays.asList(on.value()).contains(Dist.CLIENT)) {
                (on.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        // Forge posts many more lifecycle events, among them the registry events a deferred
        // register waits for; only these two are sent here.
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new FMLClientSetupEvent());
        minecraft.joinWorld();

        List<AbstractWidget> widgets = show(minecraft);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); widgets = show(minecraft)) {
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "key" -> {
                        // GLFW's code for a letter or a digit is its ASCII code.
                        int keyCode = Character.toUpperCase(words[1].charAt(0));
                        if (minecraft.f_91080_ == null) minecraft.keyMappings.forEach(key -> key.click(keyCode));
                        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
                    }
                    case "click" -> {
                        if (widgets.get(Integer.parseInt(words[1]) - 1) instanceof Button button) button.onPress();
                    }
                    case "type" -> {
                        AbstractWidget widget = widgets.get(Integer.parseInt(words[1]) - 1);
                        String text = words.length > 2 ? words[2] : "";
                        if (widget instanceof EditBox box) box.m_94144_(text);
                        if (widget instanceof ForgeSlider slider) slider.setValue(Double.parseDouble(text));
                    }
                    // Ticks pass only on this action, START then END each; the game posts them
                    // about twenty times a second.
                    case "tick" -> {
                        for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                        }
                    }
                    default -> System.out.println("? actions: key M, click N, type N TEXT, tick [N], quit");
                }
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                System.out.println("? " + e.getMessage());
            }
        }
    }

    private static List<AbstractWidget> show(Minecraft minecraft) {
        if (minecraft.f_91080_ == null) {
            System.out.println("== in game");
            return List.of();
        }
        System.out.println("== " + minecraft.f_91080_.getClass().getSimpleName());
        GuiGraphics guiGraphics = new GuiGraphics();
        minecraft.f_91080_.m_88315_(guiGraphics, 0, 0, 0);
        return guiGraphics.widgets;
    }
}
