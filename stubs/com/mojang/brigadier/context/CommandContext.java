// Stand-in for Brigadier's CommandContext (Brigadier is a library not served here).
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments = new HashMap<>();

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }

    public void putArgument(String name, Object value) {
        arguments.put(name, value);
    }

    public <V> V getArgument(String name, Class<V> clazz) {
        // A missing name gives null here, unlike Brigadier, which throws.
        return clazz.cast(arguments.get(name));
    }
}
