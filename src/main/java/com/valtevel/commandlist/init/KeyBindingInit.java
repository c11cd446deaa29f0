/*
 * Declares one key mapping bound by default to the M key, limited to the in-game conflict context
 * and grouped under the category string defined here.
 */
package com.valtevel.commandlist.init;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

public class KeyBindingInit {

    public static final String CATEGORY_LASTOFUS = "key.category.lastofusmod.geral";
    public static final String KEY_MACRO_MENU = "key.lastofusmod.macro_menu";

    public static final KeyMapping MACRO_KEY = new KeyMapping(KEY_MACRO_MENU, KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_M, CATEGORY_LASTOFUS);

}
