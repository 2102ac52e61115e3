// Stand-in for Minecraft: an id within a named registry.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<Registry<T>> createRegistryKey(String id) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "root"), ResourceLocation.m_135820_(id));
    }

    public ResourceLocation m_135782_() { return location; }
}
