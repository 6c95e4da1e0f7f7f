// Stand-in for Brigadier's ArgumentType (Brigadier is a library not served here).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Lee un argumento de una palabra. */
@FunctionalInterface
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
