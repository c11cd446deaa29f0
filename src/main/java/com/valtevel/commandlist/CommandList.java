/*
 * Sets up the mod: its constructor attaches the menu types register to the mod event bus, and two
 * client-only handler classes do the rest. On the mod bus, key-mapping registration adds
 * MACRO_KEY, and client setup loads the saved macros and then the macro settings. On the game bus,
 * every key input event opens a new MacroScreen when MACRO_KEY's m_90859_ returns true.
 */
package com.valtevel.commandlist;

import com.valtevel.commandlist.client.MacroManager;
import com.valtevel.commandlist.client.MacroSettingsManager;
import com.valtevel.commandlist.init.KeyBindingInit;
import com.valtevel.commandlist.init.ModMenuTypes;
import com.valtevel.commandlist.screen.MacroScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("commandlist")
public class CommandList {

    public CommandList() {
        // Must run in the constructor, before registration happens, or the deferred menus are
        // never created.
        ModMenuTypes.MENUS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    @Mod.EventBusSubscriber(modid = "commandlist", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void registrarTeclas(RegisterKeyMappingsEvent event) {
            event.register(KeyBindingInit.MACRO_KEY);
        }

        // Carrega os macros e as configurações dos arquivos (ou cria com os padrões)
        @SubscribeEvent
        public static void aoIniciarCliente(FMLClientSetupEvent event) {
            MacroManager.load();
            MacroSettingsManager.load();
        }
    }

    @Mod.EventBusSubscriber(modid = "commandlist", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientForgeEvents {

        // Tecla M no jogo: abre a lista de comandos
        @SubscribeEvent
        public static void aoPressionarTecla(InputEvent.Key event) {
            // A new screen object is built on each press instead of reusing one.
            if (KeyBindingInit.MACRO_KEY.m_90859_()) {
                Minecraft.m_91087_().m_91152_(new MacroScreen());
            }
        }
    }
}
