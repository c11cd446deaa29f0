// Stand-in for Forge 47: where a key mapping is active (the game's start clicks key mappings only in game).
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    /**
     * Forge also defines UNIVERSAL and GUI; only IN_GAME exists here.
     */
    IN_GAME
}
