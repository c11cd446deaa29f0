/*
 * Lists the stored macros as scrollable rows grouped under colored category headers. Each row has
 * run, save, edit and delete controls, and the screen adds settings and close buttons at the top
 * and a new command button at the bottom. m_7856_ reads MacroManager.getMacros(), finds each
 * category's oldest timestamp and sorts by the orderBy mode from MacroSettingsManager. It then
 * walks the sorted list, inserting a CategoryEntry whenever the category changes and a
 * CommandEntry for every macro. Each CommandEntry keeps its position in that sorted list and uses
 * it to update, edit or delete through MacroManager.
 */
package com.valtevel.commandlist.screen;

import com.valtevel.commandlist.client.MacroActionHandler;
import com.valtevel.commandlist.client.MacroData;
import com.valtevel.commandlist.client.MacroManager;
import com.valtevel.commandlist.client.MacroSettingsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class MacroScreen extends Screen {
    private MacroList macroList;
    private static final ResourceLocation IC_CONFIG = new ResourceLocation("lastofusmod", "textures/gui/config_icon.png");

    
    public MacroScreen() {
        super(Component.m_237115_("macro.lastofusmod.title_screen")); 
    }
    
    @Override
    protected void m_7856_() { 
        super.m_7856_();
        
        int buttonSize = 20;
        
        int buttonX = this.f_96543_ - 30; // 30px de margem da direita
        int buttonY = 10;
        this.m_142416_(Button.m_253074_(Component.m_237113_("⚙").m_130940_(ChatFormatting.BOLD), (btn) -> {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new MacroSettingsScreen());
        }
        }).m_257505_(Tooltip.m_257550_(Component.m_237115_("macro.lastofusmod.settings_button_tooltip")))
          .m_252987_(buttonX, buttonY, buttonSize, buttonSize)
          .m_253136_());
        //close button
        this.m_142416_(Button.m_253074_(Component.m_237113_("✕"), (button) -> this.f_96541_.m_91152_(null)) 
                .m_257505_(Tooltip.m_257550_(Component.m_237115_("macro.lastofusmod.close_button_tooltip")))
                .m_252987_(10, 10, 20, 20)
                .m_253136_());

        int bottomBarHeight = 40;
        int listTop = 30;
        int listBottom = this.f_96544_ - bottomBarHeight;
        // The list spans from y 30 down to 40 above f_96544_, leaving the bottom strip for the new
        // command button drawn at f_96544_ - 25.
        this.macroList = new MacroList(this.f_96541_, this.f_96543_, this.f_96544_, listTop, listBottom, 24);
        this.macroList.m_93488_(false);
        this.macroList.m_93496_(false);

        // comandos is whatever MacroManager.getMacros() returns, and it is sorted in place below.
        // The positions given to each CommandEntry match MacroManager indices only while that call
        // yields this same list in this order.
        List<MacroData> comandos = MacroManager.getMacros();
        int orderByMode = MacroSettingsManager.getConfig().orderBy;
        
        // Maps each category to the smallest timestamp among its macros, which serves as the
        // category's age in modes 1 and 2. For example, macros in "pvp" with timestamps 500 and
        // 200 give pvp → 200. Starting from Long.MAX_VALUE means the first macro seen in a
        // category always sets a value.
        Map<String, Long> idadeCategorias = new HashMap<>();
        for (MacroData macro : comandos) {
            long tempoSalvo = idadeCategorias.getOrDefault(macro.category, Long.MAX_VALUE);
            if (macro.timestamp < tempoSalvo) { // pega o timestamp mais antigo dentro da mesma categoria
                idadeCategorias.put(macro.category, macro.timestamp);
            }
        }
        
        // Mode 0 orders categories by name, ignoring case. Mode 1 puts the category with the
        // oldest macro first, and any other value reverses that. Within a category, or when
        // categories tie, macros fall back to ascending timestamp. For example, in mode 2 a
        // category aged 200 and another aged 700 put every macro of the 700 category first.
        comandos.sort((cmd1, cmd2) -> {
            // ordem alfabetica
            if (orderByMode == 0) {
                int comparacaoCat = cmd1.category.compareToIgnoreCase(cmd2.category);
                if (comparacaoCat != 0) return comparacaoCat;
            } 
            // ordem por idade
            else {
                // The lookup always finds a value because the map was filled from this same list,
                // so unboxing to long never meets null.
                long idadeCat1 = idadeCategorias.get(cmd1.category);
                long idadeCat2 = idadeCategorias.get(cmd2.category);
                if (idadeCat1 != idadeCat2) {
                    if (orderByMode == 1) { // mais velho primeiro
                        return Long.compare(idadeCat1, idadeCat2);
                    } else { // mais novo primeiro
                        return Long.compare(idadeCat2, idadeCat1);
                    }
                }
            }
            return Long.compare(cmd1.timestamp, cmd2.timestamp);
        });

        // A header is emitted whenever a macro's category differs from the previous row's. The
        // sort must therefore keep each category's macros together to get one header per group.
        // Starting from null gives the first macro a header.
        String categoriaAnterior = null;
        for (int i = 0; i < comandos.size(); i++) {
            MacroData macro = comandos.get(i);
            if (!macro.category.equals(categoriaAnterior)) { // categoria se acabou, cria entry com label
                this.macroList.adicionarLinha(new CategoryEntry(macro.category));
                categoriaAnterior = macro.category;
            }
            // i counts macros only, not headers, so it stays the macro's index in comandos even
            // though the list also holds header rows.
            this.macroList.adicionarLinha(new CommandEntry(macro, i)); // assim prosegue para a proxima macro, row ou command ;D
        }
        
        this.m_142416_(this.macroList);
        // new command button
        this.m_142416_(Button.m_253074_(Component.m_237115_("macro.lastofusmod.new_command").m_130940_(ChatFormatting.GREEN), (button) -> {
            if (this.f_96541_ != null) this.f_96541_.m_91152_(new AddCommandScreen());
        }).m_252987_(this.f_96543_ / 2 - 25, this.f_96544_ - 25, 50, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics); // background
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 10, 0xFFFFFF);
    }
    
    @Override
    public boolean m_7043_() { return false; }

    /**
     * Common supertype that lets headers and command rows share one MacroList.
     */
    private abstract class BaseMacroEntry extends ContainerObjectSelectionList.Entry<BaseMacroEntry> {}

    private class MacroList extends ContainerObjectSelectionList<BaseMacroEntry> {

        public MacroList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight) {
            super(mc, width, height, top, bottom, itemHeight);
        }

        public void adicionarLinha(BaseMacroEntry entrada) {
            this.m_7085_(entrada);
        }

        @Override
        public int m_5759_() {
            return this.f_93388_ - 40;
        }

        @Override
        protected int m_5756_() {
            return this.f_93388_ - 10;
        }
    }

    private class CategoryEntry extends BaseMacroEntry {
        private final String category;

        public CategoryEntry(String category) {
            this.category = category;
        }

        @Override
        public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isHovered, float partialTick) {

            try {
                // The config holds the color as hex text without '#'. It is parsed as a long
                // because eight digits such as FFFFAA00 exceed int range, and the cast keeps the
                // same 32 bits. Text that fails to parse, null included, falls back to the fixed
                // color in the catch.
                int validColor = (int)Long.parseLong(MacroSettingsManager.getConfig().categorysColorName, 16);
                guiGraphics.m_280056_(MacroScreen.this.f_96547_, this.category, 20, top + 9, validColor, true);
            } catch (NumberFormatException e) {
                guiGraphics.m_280056_(MacroScreen.this.f_96547_, this.category, 20, top + 9, 0xFFFFAA00, true);
            }
        }

        @Override
        public List<? extends GuiEventListener> m_6702_() { return List.of(); }
        @Override
        public List<? extends NarratableEntry> m_142437_() { return List.of(); }
    }




    private class CommandEntry extends BaseMacroEntry {
        private final EditBox editBox;
        private final Button runButton;
        private final Button saveButton; 
        private final Button deleteButton;
        private final Button editButton;
        /**
         * Position of the macro in the sorted comandos list, used to address
         * MacroManager.getMacros() and to update, edit and delete.
         */
        private final int index; 
        private final MacroData macro;

        public CommandEntry(MacroData macro, int index) {
            this.index = index;
            this.macro = macro;
            
            int editBoxWidth = MacroSettingsManager.getConfig().editBoxWidth;
            // Width and max length are read from config once here, while the render step reads the
            // width again on every call to place the buttons. The placeholder repeats the original
            // command in dark gray.
            this.editBox = new EditBox(MacroScreen.this.f_96547_, 0, 0, editBoxWidth, 20, Component.m_237113_(""));
            this.editBox.m_94199_(MacroSettingsManager.getConfig().editBoxMaxLenght);
            this.editBox.m_257771_(Component.m_237113_(macro.command).m_130940_(ChatFormatting.DARK_GRAY));
            this.editBox.m_94144_(macro.command);
        
            runButton = Button.m_253074_(Component.m_237115_("macro.lastofusmod.run_button").m_130940_(ChatFormatting.GREEN), (btn) -> {
                if (MacroScreen.this.f_96541_ != null && MacroScreen.this.f_96541_.f_91074_ != null) {
                    String command = editBox.m_94155_();
                    // Only one leading slash is removed, so "/say hi" and "say hi" queue the same
                    // command. It is queued with the configured delay, and then the screen is set
                    // to null just as the close button does.
                    if (command.startsWith("/")) command = command.substring(1);


                    int delay = MacroSettingsManager.getConfig().commandDelay;
                    MacroActionHandler.agendarComando(command, delay);
                    MacroScreen.this.f_96541_.m_91152_(null);
                }
            }).m_252987_(0, 0, 50, 20).m_253136_();

            // Copies the box text into this macro, writes it back at index, reports through
            // MacroManager.update with a success key, then switches itself off until the text
            // changes again.
            saveButton = Button.m_253074_(Component.m_237115_("macro.lastofusmod.update_command_button"), (button) -> {
                String currentCommand = editBox.m_94155_();
                this.macro.command = currentCommand;
                MacroManager.getMacros().set(this.index, this.macro);
                MacroManager.update("macro.lastofusmod.update_command_succes", true);
                button.f_93623_ = false;
            }).m_252987_(0, 0, 50, 20).m_253136_();
            // Starts off because the box initially holds the stored command.
            saveButton.f_93623_ = false;

            // Compares against the command stored in MacroManager at this index, not the text at
            // construction. After a save, or after the old text is typed back, the flag is off
            // again.
            this.editBox.m_94151_(novoTexto -> {
                String currentCommand = MacroManager.getMacros().get(this.index).command;
                if (!novoTexto.equals(currentCommand)) {
                    saveButton.f_93623_ = true; // ativa
                } else {
                    saveButton.f_93623_ = false; // desativa
                }
            });
            
            this.editButton = Button.m_253074_(Component.m_237113_("✎").m_130940_(ChatFormatting.BOLD), (button) -> {
                if(MacroScreen.this.f_96541_ != null) {
                    MacroScreen.this.f_96541_.m_91152_(new EditCommandScreen(this.macro, this.index));
                }
            }).m_252987_(0, 0, 20, 20).m_253136_();
            
            // With confirmation on, deletion is left to DeleteConfirmationScreen. Otherwise the
            // macro is removed at once and a fresh MacroScreen is opened, so every row is rebuilt
            // with its new index; entries after the removed macro would otherwise hold positions
            // one too high.
            this.deleteButton = Button.m_253074_(Component.m_237113_("🗑").m_130940_(ChatFormatting.RED), (button) -> {
                boolean shouldConfirm = MacroSettingsManager.getConfig().deleteConfirm;
                if (shouldConfirm) {
                    if(MacroScreen.this.f_96541_ != null) {
                        MacroScreen.this.f_96541_.m_91152_(new DeleteConfirmationScreen(this.index));
                    }
                } else {
                    MacroManager.delete(this.index);
                    if(MacroScreen.this.f_96541_ != null) {
                        MacroScreen.this.f_96541_.m_91152_(new MacroScreen());
                    }
                }
            })
            .m_257505_(Tooltip.m_257550_(Component.m_237115_("macro.lastofusmod.delete_button_tooltip").m_130940_(ChatFormatting.RED)))
            .m_252987_(0, 0, 20, 20).m_253136_();

        }

        @Override
        public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isHovered, float partialTick) {
            // Controls sit left to right with 3-pixel gaps. With an edit box width of 128, the box
            // spans 20 to 148, run starts at 151, save at 204 after run's 50, edit at 257 after
            // save's 50, and delete at 280 after edit's 20.
            int leftMargin = 20; // 20px de margem da esquerda
            int editBoxWidth = MacroSettingsManager.getConfig().editBoxWidth;

            // command box
            this.editBox.m_252865_(leftMargin);
            this.editBox.m_253211_(top);
            this.editBox.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

            //run button
            this.runButton.m_252865_(leftMargin + editBoxWidth + 3); // run button (3px de GAP)
            this.runButton.m_253211_(top);
            this.runButton.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

            // save button
            this.saveButton.m_252865_(leftMargin + editBoxWidth + 50 + 6);           // save button (3px de GAP + LARGURA DO BOTAO ANTERIOR)
            this.saveButton.m_253211_(top);
            this.saveButton.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

            // edit button
            this.editButton.m_252865_(leftMargin + editBoxWidth + 100 + 9); // edit button (3px de GAP + LARGURA DOS BOTAO ANTERIOR)
            this.editButton.m_253211_(top);
            this.editButton.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

            //delete button
            this.deleteButton.m_252865_(leftMargin + editBoxWidth + 120 + 12); // delete button (3px de GAP + LARGURA DOS BOTAO ANTERIOR)
            this.deleteButton.m_253211_(top);
            this.deleteButton.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        
        }

        @Override
        public List<? extends GuiEventListener> m_6702_() {
            return List.of(this.editBox, this.runButton, this.saveButton, this.deleteButton, this.editButton);
        }

        @Override
        public List<? extends NarratableEntry> m_142437_() {
            return List.of(this.editBox, this.runButton, this.saveButton, this.deleteButton, this.editButton);
        }
    }

}
