// Stand-in for Minecraft 1.20.1: the player, who reads the messages shown to him.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public void m_5661_(Component message, boolean aboveHotbar) {
        System.out.println((aboveHotbar ? "[hotbar] " : "[chat] ") + message.getString());
    }
}
