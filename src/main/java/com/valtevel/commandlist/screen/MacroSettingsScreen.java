/*
 * Edits the macro configuration held by MacroSettingsManager. m_7856_ builds six rows 40 pixels
 * apart from y 60: a width box, a max length box, a color box, a delay slider, a sort-mode button
 * and a delete-confirmation toggle, each beside a switched-off "?" button carrying its tooltip.
 * Every control writes its config field and saves as soon as a valid value is entered. Invalid
 * text only sets an error string, which m_88315_ draws. The bottom button saves once more and
 * opens a new MacroScreen with a confirmation message.
 */
package com.valtevel.commandlist.screen;

import com.valtevel.commandlist.client.MacroSettingsManager;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.client.gui.widget.ForgeSlider;

public class MacroSettingsScreen extends Screen { 

    private EditBox inputNewWidth;
    private EditBox inputMaxLenght;
    private EditBox categorysColorName;
    private Button sortByButton;
    private Button deleteConfirmButton;

    private Button infButton;
    private String errorWidthBox = "";
    private String errorLengthBox = "";
    private String errorColorBox = "";

    public MacroSettingsScreen() {
        super(Component.m_237115_("macro.settings.lastofusmod.macro_settings_title"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int startX = 20;
        int startY = 60;
        int editBoxWidth = 170;
        int configNums = 6;
        int orderBy = MacroSettingsManager.getConfig().orderBy;
        boolean deleteConfirm = MacroSettingsManager.getConfig().deleteConfirm;

        // editBox width config screen
        this.inputNewWidth = new EditBox(this.f_96547_, startX, startY, editBoxWidth, 20, Component.m_237113_(""));
        this.inputNewWidth.m_94144_(String.valueOf(MacroSettingsManager.getConfig().editBoxWidth));
        // Three characters are enough for the 128 to 384 range that the listener below accepts.
        this.inputNewWidth.m_94199_(3);

        // Creates one "?" button per row at x 195 and y 60 + 40·x, each with an empty handler and
        // switched off. The tooltip list must follow the row order. infButton ends up holding only
        // the last of the six.
        for (int x = 0; x < configNums; x++) {
            int xValue = startX + editBoxWidth + 5;
            List<Integer> yValues = List.of(startY, startY + 40, startY + 80, startY + 120, startY + 160, startY + 200);
            
            List<Component> toolTips = List.of(
                Component.m_237115_("macro.settings.lastofusmod.width_box_tooltip"),
                Component.m_237115_("macro.settings.lastofusmod.max_char_box_tooltip"),
                Component.m_237115_("macro.settings.lastofusmod.category_title_color_tooltip"),
                Component.m_237115_("macro.settings.lastofusmod.delay_config_tooltip"),
                Component.m_237115_("macro.settings.lastofusmod.sortby_button_tooltip"),
                Component.m_237115_("macro.settings.lastofusmod.delete_confirm_button_tooltip")
            );

            this.infButton = Button.m_253074_(Component.m_237113_("?").m_130940_(ChatFormatting.AQUA), (button) -> {})
                    .m_257505_(Tooltip.m_257550_(toolTips.get(x)))
                    .m_252987_(xValue, yValues.get(x), 20, 20)
                    .m_253136_();
            this.infButton.f_93623_ = false;
            this.m_142416_(this.infButton);
        }

        

        // editBox max lenght config screen
        this.inputMaxLenght = new EditBox(this.f_96547_, startX, startY + 40, editBoxWidth, 20, Component.m_237113_(""));
        this.inputMaxLenght.m_94144_(String.valueOf(MacroSettingsManager.getConfig().editBoxMaxLenght));
        // Four characters reach 1024, the upper bound the listener accepts.
        this.inputMaxLenght.m_94199_(4);

        // categorys title color
        this.categorysColorName = new EditBox(this.f_96547_, startX, startY + 80, editBoxWidth, 20,Component.m_237113_(""));
        // The stored color has no '#', so one is prefixed for display. The limit of 9 fits '#'
        // plus eight hex digits.
        this.categorysColorName.m_94144_("#" + MacroSettingsManager.getConfig().categorysColorName);
        this.categorysColorName.m_94199_(9);

        // delay config
        int savedDelay = MacroSettingsManager.getConfig().commandDelay;
        // The slider runs from 0 to 100 ticks in whole steps, starting at the saved delay. The
        // override writes the integer value into commandDelay and saves.
        ForgeSlider sliderDelay = new ForgeSlider(
            startX, startY + 120, editBoxWidth, 20, 
            Component.m_237113_("Delay: "), Component.m_237113_(" Ticks"), 
            0.0, 100.0, savedDelay, 1.0, 0, true
        ){
            @Override
            protected void m_5697_() {
                super.m_5697_();
                MacroSettingsManager.getConfig().commandDelay = this.getValueInt();
                MacroSettingsManager.save();
            }
        };
        
        

        // sort by button (rotate)
        Component initialText = Component.m_237113_("Sort by: " + (orderBy == 0 ? "Alfa" : orderBy == 1 ? "First" : "Last"));
        this.sortByButton = Button.m_253074_(initialText, (btn) -> {
            // Reads the mode from config rather than the orderBy captured at build time, so each
            // click advances from the current value: 0 → 1 → 2 → 0.
            int mode = MacroSettingsManager.getConfig().orderBy; // RANGE DE 3 posicoes (0, 1, 2)
            int newMode = (mode + 1) % 3;
            MacroSettingsManager.getConfig().orderBy = newMode;
            MacroSettingsManager.save();
            btn.m_93666_(Component.m_237113_("Sort by: " + (newMode == 0 ? "Alfa" : newMode == 1 ? "First" : "Last")));
        }).m_252987_(startX, startY+160, editBoxWidth, 20).m_253136_();

        // config delete confirm screen off/on
        Component DCText = Component.m_237113_("Mode: ").m_7220_(Component.m_237113_(deleteConfirm ? "ON" : "OFF").m_130940_(deleteConfirm ? ChatFormatting.GREEN : ChatFormatting.RED));
        this.deleteConfirmButton = Button.m_253074_(DCText, (btn) -> {
            // Flips the stored flag, saves, and rebuilds the label with ON in green or OFF in red.
            boolean mode = MacroSettingsManager.getConfig().deleteConfirm;
            boolean newMode = !mode;
            MacroSettingsManager.getConfig().deleteConfirm = newMode;
            MacroSettingsManager.save();
            btn.m_93666_(Component.m_237113_("Mode: ").m_7220_(Component.m_237113_(newMode ? "ON" : "OFF").m_130940_(newMode ? ChatFormatting.GREEN : ChatFormatting.RED)));
        }).m_252987_(startX, startY + 200, editBoxWidth, 20).m_253136_();
        
        // Every '#' is stripped. Six digits get an FF prefix, so "#55FF55" becomes "FF55FF55",
        // while eight digits are taken as given. Any other length, or a non-hex character, sets
        // the error. Long.parseLong only validates here, since eight hex digits can exceed int
        // range, and the value is stored without '#'.
        this.categorysColorName.m_94151_(newText -> {
            try {
                String value = newText.replace("#", "");
                if (value.length() == 6) value = "FF" + value;
                if (value.length() != 8) throw new NumberFormatException(value);
                Long.parseLong(value, 16);
                MacroSettingsManager.getConfig().categorysColorName = value;
                MacroSettingsManager.save();
                this.errorColorBox = "";
            } catch (NumberFormatException e) {
                this.errorColorBox = "Must be a valid color.";
            }
        });
        // editBox new width with rule maker
        this.inputNewWidth.m_94151_(newText -> {
            try {
                // Empty or non-numeric text throws and is ignored, leaving the config and any
                // previous error unchanged. "100" sets the error, while "256" is stored and clears
                // it.
                int value = Integer.parseInt(newText);
                if (value >= 128 && value <= 384) {
                    MacroSettingsManager.getConfig().editBoxWidth = value;
                    MacroSettingsManager.save();
                    this.errorWidthBox = "";
                } else {
                    this.errorWidthBox = "You've exceeded the maximum/minium allowed limit: 128 or 384";
                }
            } catch (NumberFormatException e) {}
        });

        // editBox max lenght with rule maker
        this.inputMaxLenght.m_94151_(newText -> {
            try {
                // Same handling as the width box, with a range of 128 to 1024. "2000" sets the
                // error, while "512" is stored.
                int value = Integer.parseInt(newText);
                if (value >= 128 && value <= 1024) {
                    MacroSettingsManager.getConfig().editBoxMaxLenght = value;
                    MacroSettingsManager.save();
                    this.errorLengthBox = "";
                } else {
                    this.errorLengthBox = "You've exceeded the maximum/minium allowed limit: 128 or 1024";
                }
            } catch (NumberFormatException e) {}
        });
        
        this.m_142416_(this.inputNewWidth);
        this.m_142416_(this.inputMaxLenght);
        this.m_142416_(this.categorysColorName);
        this.m_142416_(sliderDelay);

        this.m_142416_(this.sortByButton);
        this.m_142416_(this.deleteConfirmButton);

        // Each control has already saved its own change, so this save repeats it. The message is
        // sent after the screen switch, through Minecraft.m_91087_().f_91074_.
        this.m_142416_(Button.m_253074_(Component.m_237115_("macro.settings.lastofusmod.save_button"), (botao) -> {
            MacroSettingsManager.save();
            if (this.f_96541_ != null) {
                this.f_96541_.m_91152_(new MacroScreen());
                MutableComponent succesConfigUpdated = Component.m_237115_("macro.settings.lastofusmod.succes_config_updated")
                                .m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD);
                Minecraft.m_91087_().f_91074_.m_5661_(succesConfigUpdated, true);
            }
        }).m_252987_(this.f_96543_ / 2 - 50, this.f_96544_ - 25, 100, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics); // background
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        
        int x = 20;
        // Each label is drawn 12 pixels above its control row, from y 48 for the row at 60 down to
        // y 248 for the row at 260.
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("macro.settings.lastofusmod.width_config_field"), x, 48, 0xA0A0A0, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("macro.settings.lastofusmod.max_lenght_config_field"), x, 88, 0xA0A0A0, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("macro.settings.lastofusmod.categorys_color_config_field"), x, 128, 0xA0A0A0, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("macro.settings.lastofusmod.delay_config_field"), x, 168, 0xA0A0A0, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("macro.settings.lastofusmod.sortby_config_button"), x, 208, 0xA0A0A0, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("macro.settings.lastofusmod.delete_confirm_screen_config_button"), x, 248, 0xA0A0A0, false);

        // The width and length errors stack near the top at y 30 and 39. The color error sits
        // beside its box at x 220, just right of that row's "?" button, which ends at x 215.
        if (!this.errorWidthBox.isEmpty()) {
            guiGraphics.m_280056_(this.f_96547_, this.errorWidthBox, 20, 30, 0xFF5555, true);
        }

        if (!this.errorLengthBox.isEmpty()) {
            guiGraphics.m_280056_(this.f_96547_, this.errorLengthBox, 20, 39, 0xFF5555, true);
        }

        if (!this.errorColorBox.isEmpty()) {
            guiGraphics.m_280056_(this.f_96547_, this.errorColorBox, 220, 146, 0xFF5555, true);
        }
    }

    @Override
    public boolean m_7043_() { return false; }
}
