// Stand-in for Minecraft 1.20.1: a widget holds its place, its message and whether it is active; rendering prints it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    public boolean f_93623_ = true;
    protected Component message;
    private int x;
    private int y;
    private final int width;
    private final int height;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void m_93666_(Component message) { this.message = message; }

    public void m_252865_(int x) { this.x = x; }

    public void m_253211_(int y) { this.y = y; }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Only lists the widget for printing; the game draws it, checks visibility and tracks
        // hovering here.
        guiGraphics.widget(this);
    }

    protected abstract String label();

    @Override
    public String toString() {
        return label() + " at " + x + "," + y + " size " + width + "x" + height + (f_93623_ ? "" : " (inactive)");
    }
}
