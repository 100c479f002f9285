// Stand-in for Mojang's DataFixerUpper library (not served), written for this project: decodes JSON only.
package com.mojang.datafixers;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public final class Products {
    /** One decoded field; apply builds the record from it. */
    public static final class P1<F, T1> {
        private final RecordCodecBuilder<?, T1> t1;

        public P1(RecordCodecBuilder<?, T1> t1) { this.t1 = t1; }

        public <R> RecordCodecBuilder<R, R> apply(RecordCodecBuilder.Instance<R> instance, Function<T1, R> function) {
            return RecordCodecBuilder.of(json -> function.apply(t1.decode(json)));
        }
    }
}
