// Stand-in for Minecraft 1.20.1: a namespaced id (nothing in the stand-in reads it).
package net.minecraft.resources;

/**
 * Arguments are dropped unchecked, unlike Minecraft's class, which throws on invalid characters.
 */
public class ResourceLocation {
    public ResourceLocation(String namespace, String path) {}
}
