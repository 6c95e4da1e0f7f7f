// Stand-in for Brigadier's StringArgumentType (Brigadier is a library not served here).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class StringArgumentType {
    private StringArgumentType() {
    }

    /** Una sola palabra: la línea ya llega partida en palabras. */
    public static ArgumentType<String> word() {
        return palabra -> palabra;
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }
}
