// Stand-in for Forge 47: entries a mod adds to a registry; the stand-in game has no registries, so nothing is added.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    public static <T> DeferredRegister<T> create(ResourceLocation registry, String modid) { return new DeferredRegister<>(); }

    public void register(IEventBus bus) {}
}
