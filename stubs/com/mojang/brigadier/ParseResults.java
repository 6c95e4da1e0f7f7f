// Stand-in for Brigadier's ParseResults (Brigadier is a library not served here).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.jspecify.annotations.Nullable;

/** El nodo al que llegó la lectura, si leyó todas las palabras, y el error de argumento que la paró. */
public record ParseResults<S>(String input, CommandContext<S> context, ArgumentBuilder<S, ?> node, boolean complete,
        @Nullable CommandSyntaxException error) {
}
