// Stand-in for Forge 47: posted on the Forge bus for each key that the player presses.
package net.minecraftforge.client.event;

public class InputEvent {
    /**
     * Carries no key, scancode or action, unlike Forge's event.
     */
    public static class Key extends InputEvent {}
}
