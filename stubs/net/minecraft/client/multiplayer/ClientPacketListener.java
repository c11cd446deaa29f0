// Stand-in for Minecraft 1.20.1: the connection; it prints each command that the server receives.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
    public void m_246623_(String command) {
        System.out.println("[server] " + command);
    }
}
