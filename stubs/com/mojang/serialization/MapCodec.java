// Stand-in for DataFixerUpper: one named field of a JSON object.
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public A parse(JsonObject json) {
        if (!json.has(name)) throw new IllegalArgumentException("No key " + name + " in " + json);
        return codec.parse(json.get(name));
    }

    /** The getter serves encoding, which the stand-in does not do. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this::parse); }
}
