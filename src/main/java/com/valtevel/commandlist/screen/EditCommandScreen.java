/*
 * Form screen that edits one existing macro: it receives the macro and its list index, fills three
 * edit boxes from that macro, and on a valid save builds a new MacroData that
 * MacroManager.updateEdited puts at that index and writes to the file. Checks match the add form,
 * keeping two flags that the render method reads to draw red hints, so a rejected save leaves the
 * screen open. The given macro is only read here; its replacement gets a new timestamp. Cancel
 * opens a new MacroScreen without saving.
 */
package com.valtevel.commandlist.screen;

import com.valtevel.commandlist.client.MacroData;
import com.valtevel.commandlist.client.MacroManager;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class EditCommandScreen extends Screen {

    private  EditBox nameField;
    private  EditBox commandField;
    private  EditBox categoryField;

    private boolean isWithoutSlash = false;
    private boolean nameIsEmpty = false;

    /**
     * Source of the initial box values; m_7856_ fills the boxes from it, so if m_7856_ runs again,
     * typed changes are replaced by the original values.
     */
    private final MacroData macroOriginalData; // Guardar para usar depois
    /**
     * Position in MacroManager's list that a save overwrites; nothing here checks it against the
     * macro passed in.
     */
    private final int index;

    public EditCommandScreen(MacroData macro, int index) {
        super(Component.m_237113_("Edit Command fields")); // Título visível no topo (nome)
        this.macroOriginalData = macro;
        this.index = index;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        int startX = this.f_96543_ / 2;
        int startY = this.f_96544_ / 2;
        int gap = 10;

        //Campo de comando
        commandField = new EditBox(this.f_96547_, startX - 145, startY - 20, 280 + gap, 20, Component.m_237113_(""));
        commandField.m_257771_(Component.m_237113_("Command").m_130940_(ChatFormatting.DARK_GRAY));
        commandField.m_94199_(1024);
        // Fields are prefilled from the original macro; a category left blank on creation shows as
        // "Geral" because MacroData stored it that way.
        commandField.m_94144_(macroOriginalData.command);

        //Campo de nome
        nameField = new EditBox(this.f_96547_, startX - 140 - (gap / 2), this.f_96544_ / 2 + gap, 150 - gap, 20, Component.m_237113_(""));
        nameField.m_257771_(Component.m_237113_("Command name").m_130940_(ChatFormatting.DARK_GRAY));
        nameField.m_94144_(macroOriginalData.name);

        //Campo de categoria
        categoryField = new EditBox(this.f_96547_, startX + (gap / 2), this.f_96544_ / 2 + gap , 150 - gap, 20, Component.m_237113_(""));
        categoryField.m_257771_(Component.m_237113_("Category <Default: None>").m_130940_(ChatFormatting.DARK_GRAY));
        categoryField.m_94144_(macroOriginalData.category);


        //Adiciona os campos
        this.m_142416_(nameField);
        this.m_142416_(commandField);
        this.m_142416_(categoryField);


        // Botão de Salvar
        this.m_142416_(Button.m_253074_(Component.m_237115_("macro.lastofusmod.save_button"), btn -> {

                    // Flags are set both ways on every press, so a hint clears once its cause is
                    // fixed.
                    if (!commandField.m_94155_().startsWith("/")) {
                        isWithoutSlash = true;
                    } else {
                        isWithoutSlash = false;
                    }

                    if (nameField.m_94155_().isEmpty()) {
                        nameIsEmpty = true;
                    } else {
                        nameIsEmpty = false;
                    }
                    // Save needs a non-empty name and a command starting with "/"; a command such
                    // as "time set day" sets isWithoutSlash and nothing is written.
                    if (!nameField.m_94155_().isEmpty() && !commandField.m_94155_().isEmpty() && commandField.m_94155_().startsWith("/")) {
                        // A new object replaces the original instead of changing it, so timestamp
                        // becomes the edit time and a blank category becomes "Geral".
                        MacroData updatedMacro = new MacroData(nameField.m_94155_(), commandField.m_94155_(), categoryField.m_94155_());
                        // updateEdited writes the file and shows the given key with appearInHotbar
                        // true; if it fails it shows its update error key, and this screen still
                        // switches to MacroScreen.
                        MacroManager.updateEdited(index, updatedMacro, "macro.edited.lastofusmod.success_updated_command_fields", true);
                        Minecraft.m_91087_().m_91152_(new MacroScreen());

                        isWithoutSlash = false;
                        nameIsEmpty = false;

                    }
                }).m_252987_(this.f_96543_ / 2 + 5, this.f_96544_ - 25, 100, 20)
                .m_253136_());

        // Botão de Cancelar
        this.m_142416_(Button.m_253074_(Component.m_237115_("macro.lastofusmod.cancel_button"), btn -> Minecraft.m_91087_().m_91152_(new MacroScreen()))
                .m_252987_(this.f_96543_ / 2 - 105, this.f_96544_ - 25, 100, 20)
                .m_253136_());
    }

        @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 10, 0xFFFFFF);
        // Hints are placed from the vertical centre, not the bottom as on the add screen: e.g.
        // height 240 puts them at y 35 and 55, above the command box at y 100.
        if (isWithoutSlash) {
            guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("macro.lastofusmod.command_without_slash"), this.f_96543_ / 2, this.f_96544_ / 2 - 85, 0xFFFF5555); // Acima dos campos
        }
        if (nameIsEmpty) {
            guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("macro.lastofusmod.command_without_name"), this.f_96543_ / 2, this.f_96544_ / 2 - 65, 0xFFFF5555); // Acima dos campos
        }

    }

    @Override
    public boolean m_7043_() { return false; }

    }
