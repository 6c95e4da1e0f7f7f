// Stand-in for the mod loader's mod metadata (the loader is a host program that can't be had here).
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

/** Un fabric.mod.json del class path: su id, sus configs de mixins y sus entrypoints por clave. */
public record Mod(String id, List<String> mixins, Map<String, List<String>> entrypoints) {

    private static List<Mod> todos;

    public Mod {
        mixins = mixins == null ? List.of() : mixins;
        entrypoints = entrypoints == null ? Map.of() : entrypoints;
    }

    /** Todos los mods, en el orden del class path. */
    public static synchronized List<Mod> todos() {
        if (todos == null) {
            List<Mod> mods = new ArrayList<>();
            try {
                for (URL url : Collections.list(Mod.class.getClassLoader().getResources("fabric.mod.json"))) {
                    try (Reader lector = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        mods.add(new Gson().fromJson(lector, Mod.class));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            todos = List.copyOf(mods);
        }
        return todos;
    }
}
