// Stand-in for Minecraft and Forge registries: ids to values, in registration order.
package net.minecraft.core;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final ResourceKey<? extends Registry<T>> key;

    private Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>(key));
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Never frozen: registration stays open, whereas Minecraft's registries throw once frozen
     * after loading.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        byValue.put(value, id);
        return value;
    }

    public boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); }

    public T m_7745_(ResourceLocation id) { return id == null ? null : byId.get(id); }

    public Set<ResourceLocation> getKeys() { return byId.keySet(); }

    public Collection<T> getValues() { return byId.values(); }

    public ResourceLocation getKey(T value) { return byValue.get(value); }
}
