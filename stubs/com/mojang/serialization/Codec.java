// Stand-in for DataFixerUpper: decodes a value from JSON; a wrong shape is an error.
package com.mojang.serialization;

import java.util.function.Predicate;

import com.google.gson.JsonElement;

public interface Codec<A> {
    Codec<Boolean> BOOL = primitive("boolean", j -> j.getAsJsonPrimitive().isBoolean(), JsonElement::getAsBoolean);
    Codec<Double> DOUBLE = primitive("number", j -> j.getAsJsonPrimitive().isNumber(), JsonElement::getAsDouble);

    A parse(JsonElement json);

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }

    private static <A> Codec<A> primitive(String what, Predicate<JsonElement> test, Codec<A> read) {
        return json -> {
            // Throws here; DataFixerUpper reports a wrong shape as an error DataResult instead.
            if (!json.isJsonPrimitive() || !test.test(json)) throw new IllegalArgumentException("Not a " + what + ": " + json);
            return read.parse(json);
        };
    }
}
