// Stand-in for the game's Identifier (the game is a host program that can't be had here).
package net.minecraft.resources;

import org.jspecify.annotations.Nullable;

/** Un id con espacio de nombres: "minecraft:zombie". */
public record Identifier(String namespace, String path) {

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    public static Identifier withDefaultNamespace(String path) {
        return new Identifier("minecraft", path);
    }

    /** null si el texto no es un id válido. */
    public static @Nullable Identifier tryParse(String texto) {
        int dosPuntos = texto.indexOf(':');
        String namespace = dosPuntos < 0 ? "minecraft" : texto.substring(0, dosPuntos);
        String path = texto.substring(dosPuntos + 1);
        return namespace.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9_./-]*") ? new Identifier(namespace, path) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
