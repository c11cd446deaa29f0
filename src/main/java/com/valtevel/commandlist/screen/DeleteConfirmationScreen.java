/*
 * Confirmation step before a macro is removed: it holds the list index chosen earlier and shows
 * cancel and confirm buttons side by side at the vertical centre. Confirm passes that index to
 * MacroManager.delete, which ignores out-of-range values, and both buttons then open a new
 * MacroScreen.
 */
package com.valtevel.commandlist.screen;

import com.valtevel.commandlist.client.MacroManager;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class DeleteConfirmationScreen extends Screen {

    /**
     * Fixed at construction; if the list changes before confirm is pressed, this index can point
     * at a different macro.
     */
    private final int index;
    private Button confirmButton;
    private Button cancelButton;


    protected DeleteConfirmationScreen(int index) {
        super(Component.m_237115_("macro.lastofusmod.delete_confirm_title"));
        this.index = index;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Buttons are 150 wide with 5 on each side of centre, e.g. width 400 puts cancel at 45–195
        // and confirm at 205–355.
        int startX = this.f_96543_ / 2;
        int startY = this.f_96544_ / 2;
        int buttonWidth = 150;
        int buttonHeight = 20;
        int gap = 5;

        cancelButton = Button.m_253074_(Component.m_237115_("macro.lastofusmod.cancel_button"), button -> {
            if (this.f_96541_ != null) {
                // Volta para a tela principal de macros
                this.f_96541_.m_91152_(new MacroScreen());
            }
        })
        .m_252987_(startX - buttonWidth - gap, startY, buttonWidth, buttonHeight)
        .m_253136_();

        confirmButton = Button.m_253074_(Component.m_237115_("macro.lastofusmod.confirm_button"), button -> {
            MacroManager.delete(index);

            // Deletion has already run before this check, so it takes effect even when f_96541_ is
            // null and no screen switch follows.
            if (this.f_96541_ != null) {
                // Volta para a tela principal de macros
                this.f_96541_.m_91152_(new MacroScreen());
            }
        })
        .m_252987_(startX + gap, startY, buttonWidth, buttonHeight)
                .m_253136_();

        this.m_142416_(cancelButton);
        this.m_142416_(confirmButton);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // The prompt is drawn 15 above the buttons' top edge.
        guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("macro.lastofusmod.delete_screen_title"), this.f_96543_ / 2, this.f_96544_ / 2 - 15, 0xFFFFFF);
    }

    @Override
    public boolean m_7043_() { return false; }
}
