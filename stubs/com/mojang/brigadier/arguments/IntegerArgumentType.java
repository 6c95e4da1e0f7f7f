// Stand-in for Brigadier's IntegerArgumentType (Brigadier is a library not served here).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Parses a word as a bounded integer; integer returns a lambda, not Brigadier's
 * IntegerArgumentType.
 */
public final class IntegerArgumentType {
    private IntegerArgumentType() {
    }

    public static ArgumentType<Integer> integer(int min) {
        return palabra -> {
            int valor;
            try {
                valor = Integer.parseInt(palabra);
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Expected integer");
            }
            if (valor < min) {
                throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + valor);
            }
            return valor;
        };
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }
}
