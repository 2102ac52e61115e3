// Stand-in for DataFixerUpper: the fields of a record codec, gathered one by one.
package com.mojang.datafixers;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class Products {
    private Products() {}

    public interface Function3<T1, T2, T3, R> { R apply(T1 t1, T2 t2, T3 t3); }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public <F2> P2<O, F1, F2> and(RecordCodecBuilder<O, F2> f2) { return new P2<>(f1, f2); }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public <F3> P3<O, F1, F2, F3> and(RecordCodecBuilder<O, F3> f3) { return new P3<>(f1, f2, f3); }
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function3<F1, F2, F3, O> function) {
            // Ignores the instance argument and decodes the fields straight from JSON;
            // DataFixerUpper combines them through that instance.
            return new RecordCodecBuilder<>(json -> function.apply(f1.decode(json), f2.decode(json), f3.decode(json)));
        }
    }
}
