// Stand-in for Minecraft 1.20.1: the formatting codes that the mod uses; the stand-in prints text without styles.
package net.minecraft;

public enum ChatFormatting {
    BOLD, GREEN, RED, DARK_RED, YELLOW, DARK_GRAY, AQUA
}
