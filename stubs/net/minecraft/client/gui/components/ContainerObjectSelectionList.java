// Stand-in for Minecraft 1.20.1: a list of rows, rendered one under another (the stand-in does not scroll).
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> implements Renderable, GuiEventListener, NarratableEntry {
    protected int f_93388_;
    private final int top;
    private final int itemHeight;
    private final List<E> entries = new ArrayList<>();

    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        this.f_93388_ = width;
        this.top = top;
        this.itemHeight = itemHeight;
    }

    protected int m_7085_(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public int m_5759_() { return 220; }

    protected int m_5756_() { return f_93388_ / 2 + 124; }

    public void m_93488_(boolean renderBackground) {}

    public void m_93496_(boolean renderTopAndBottom) {}

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int rowWidth = m_5759_();
        for (int i = 0; i < entries.size(); i++) {
            // Lays rows at top + 4 + i × itemHeight with hover always false; the game also
            // subtracts the scroll amount, skips rows outside the list and reports hovering.
            entries.get(i).m_6311_(guiGraphics, i, top + 4 + i * itemHeight, f_93388_ / 2 - rowWidth / 2, rowWidth, itemHeight - 4, mouseX, mouseY, false, partialTick);
        }
    }

    public abstract static class Entry<E extends Entry<E>> {
        public abstract void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isHovered, float partialTick);

        public abstract List<? extends GuiEventListener> m_6702_();

        public abstract List<? extends NarratableEntry> m_142437_();
    }
}
