// Stand-in for Minecraft 1.20.1: the game's font (the stand-in prints text instead of drawing it).
package net.minecraft.client.gui;

public class Font {}
