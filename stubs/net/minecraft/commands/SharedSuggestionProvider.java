// Stand-in for the game's SharedSuggestionProvider (the game is a host program that can't be had here).
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public interface SharedSuggestionProvider {
    /** Sugiere las opciones que empiezan con lo escrito, sin mirar mayúsculas. */
    static CompletableFuture<Suggestions> suggest(String[] options, SuggestionsBuilder builder) {
        String escrito = builder.getRemaining().toLowerCase(Locale.ROOT);
        for (String opcion : options) {
            if (opcion.toLowerCase(Locale.ROOT).startsWith(escrito)) {
                builder.suggest(opcion);
            }
        }
        return builder.buildFuture();
    }
}
