// Stand-in for Minecraft 1.20.1: the renderer prints each string drawn with its colour, and each widget under a number.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<AbstractWidget> widgets = new ArrayList<>();

    public void m_280653_(Font font, Component text, int x, int y, int colour) {
        m_280056_(font, text.getString(), x, y, colour, true);
    }

    public int m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, colour, shadow);
    }

    public int m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) {
        System.out.printf("%s (%X)%n", text, colour);
        // Returns x plus a fixed six per character, where the game adds the font's measured text
        // width.
        return x + 6 * text.length();
    }

    public void widget(AbstractWidget widget) {
        widgets.add(widget);
        System.out.println("#" + widgets.size() + " " + widget);
    }
}
