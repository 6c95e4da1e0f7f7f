// Stand-in for Brigadier's CommandDispatcher (Brigadier is a library not served here).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

/** Un árbol de comandos que lee líneas de palabras separadas por un espacio. */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public ParseResults<S> parse(String input, S source) {
        return leer(input, 0, source);
    }

    /** Baja por el árbol con las palabras salvo las últimas sinLeer; un nodo que la fuente no puede usar no existe para ella. */
    private ParseResults<S> leer(String input, int sinLeer, S source) {
        String[] palabras = input.split(" ", -1);
        CommandContext<S> ctx = new CommandContext<>(source);
        ArgumentBuilder<S, ?> nodo = root;
        CommandSyntaxException error = null;
        for (int i = 0; i < palabras.length - sinLeer; i++) {
            ArgumentBuilder<S, ?> siguiente = null;
            error = null;
            for (ArgumentBuilder<S, ?> hijo : nodo.getArguments()) {
                try {
                    if (siguiente == null && !palabras[i].isEmpty() && hijo.getRequirement().test(source) && hijo.parse(palabras[i], ctx)) {
                        siguiente = hijo;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (siguiente == null) {
                return new ParseResults<>(input, ctx, nodo, false, error);
            }
            nodo = siguiente;
        }
        return new ParseResults<>(input, ctx, nodo, true, null);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ParseResults<S> leido = parse(input, source);
        if (leido.error() != null) {
            throw leido.error();
        }
        if (!leido.complete() || leido.node().getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return leido.node().getCommand().run(leido.context());
    }

    /** Completa la última palabra, a medio escribir, con los hijos del nodo al que llegan las anteriores. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.input();
        S fuente = parse.context().getSource();
        SuggestionsBuilder builder = new SuggestionsBuilder(input, input.lastIndexOf(' ') + 1);
        ParseResults<S> previo = leer(input, 1, fuente);
        for (ArgumentBuilder<S, ?> hijo : previo.node().getArguments()) {
            if (previo.complete() && hijo.getRequirement().test(fuente)) {
                hijo.listSuggestions(previo.context(), builder);
            }
        }
        return builder.buildFuture();
    }
}
