// Stand-in for Forge 47: the names of the game's registries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistries {
    public static final ResourceLocation MENU_TYPES = new ResourceLocation("minecraft", "menu");
}
