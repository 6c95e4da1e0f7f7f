// Stand-in for Brigadier's ArgumentBuilder (Brigadier is a library not served here).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import org.jspecify.annotations.Nullable;

/** Un nodo del árbol de comandos: un literal (sin tipo) o un argumento con nombre y tipo. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private final String name;
    private final @Nullable ArgumentType<?> type;
    private Predicate<S> requirement = s -> true;
    private @Nullable Command<S> command;
    protected @Nullable SuggestionProvider<S> suggestionsProvider;

    ArgumentBuilder(String name, @Nullable ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> argument) {
        // Children are kept in a plain list, so two with the same name both stay, unlike
        // Brigadier, which merges them into one node.
        arguments.add(argument);
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public List<ArgumentBuilder<S, ?>> getArguments() {
        return arguments;
    }

    public Predicate<S> getRequirement() {
        return requirement;
    }

    public @Nullable Command<S> getCommand() {
        return command;
    }

    /** Un literal acepta sólo su nombre; un argumento guarda en el contexto lo que lee su tipo. */
    public boolean parse(String word, CommandContext<S> context) throws CommandSyntaxException {
        // Parsing lives on the builder here; in Brigadier it belongs to the built command node.
        if (type == null) {
            return word.equals(name);
        }
        context.putArgument(name, type.parse(word));
        return true;
    }

    public void listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (type == null && name.startsWith(builder.getRemaining().toLowerCase(Locale.ROOT))) {
            builder.suggest(name);
        } else if (suggestionsProvider != null) {
            suggestionsProvider.getSuggestions(context, builder);
        }
    }
}
