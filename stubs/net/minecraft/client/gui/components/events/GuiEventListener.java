// Stand-in for Minecraft 1.20.1: what receives the player's input.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {}
