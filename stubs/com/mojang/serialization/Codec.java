// Stand-in for DataFixerUpper's Codec (a library that is not served here): only the constant the mod names.
package com.mojang.serialization;

/** Cómo se guarda un valor; aquí solo marca que un adjunto es persistente. */
public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() {
    };
}
