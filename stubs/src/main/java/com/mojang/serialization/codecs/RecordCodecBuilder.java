// Stand-in for Mojang's DataFixerUpper library (not served), written for this project: decodes JSON only.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.function.Function;

/** Reads one part F of a record O from its JSON object; create() turns the built record reader into a Codec. */
public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> decoder;

    private RecordCodecBuilder(Function<JsonObject, F> decoder) { this.decoder = decoder; }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<JsonObject, F> decoder) { return new RecordCodecBuilder<>(decoder); }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return json -> record.decode(json.getAsJsonObject());
    }

    public F decode(JsonObject json) { return decoder.apply(json); }

    public static final class Instance<O> {}

    public static final class Mu<O> {}
}
