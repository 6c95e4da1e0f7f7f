// Stand-in for the game's text Component (the game is a host program that can't be had here).
package net.minecraft.network.chat;

import java.util.List;

/** Un texto con estilo y textos hijos. */
public interface Component {

    /** El texto plano, con los hijos y las traducciones resueltas. */
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    MutableComponent copy();

    static MutableComponent empty() {
        return new MutableComponent("", null, null, new Object[0]);
    }

    static MutableComponent literal(String texto) {
        return new MutableComponent(texto, null, null, new Object[0]);
    }

    /** Sin tablas de idioma del cliente, se muestra la clave. */
    static MutableComponent translatable(String clave, Object... args) {
        return new MutableComponent(null, clave, null, args);
    }

    /** Sin tablas de idioma del cliente, se muestra la plantilla de respaldo con sus argumentos. */
    static MutableComponent translatableWithFallback(String clave, String respaldo, Object... args) {
        return new MutableComponent(null, clave, respaldo, args);
    }
}
