// Stand-in for Mojang's DataFixerUpper library (not served), written for this project: decodes JSON only.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A parse(JsonElement json);
}
