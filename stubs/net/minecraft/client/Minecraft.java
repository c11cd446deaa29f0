// Stand-in for Minecraft 1.20.1: the game client, its screen, its player and connection, and its key mappings.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Font font = new Font();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private ClientPacketListener connection;

    public static Minecraft m_91087_() { return INSTANCE; }

    public ClientPacketListener m_91403_() { return connection; }

    // The GUI is 854 x 480 at scale 2.
    public void m_91152_(Screen screen) {
        // Unlike Minecraft, the previous screen is not told it is removed.
        this.f_91080_ = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    public void joinWorld() {
        this.f_91074_ = new LocalPlayer();
        this.connection = new ClientPacketListener();
    }
}
