// Stand-in for Minecraft 1.20.1: what the narrator reads.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {}
