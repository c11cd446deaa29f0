/*
 * Creates a deferred register for menu types under the "lastofusmod" namespace; no menu type is
 * added in this class.
 */
package com.valtevel.commandlist.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "lastofusmod");
}
