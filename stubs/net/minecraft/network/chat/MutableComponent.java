// Stand-in for the game's MutableComponent (the game is a host program that can't be had here).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

import org.jspecify.annotations.Nullable;

/** Un texto literal o traducible, con su estilo y sus hijos. */
public class MutableComponent implements Component {
    private final @Nullable String literal;
    private final @Nullable String clave;
    private final @Nullable String respaldo;
    private final Object[] args;
    private final List<Component> hijos = new ArrayList<>();
    private Style estilo = Style.EMPTY;

    MutableComponent(@Nullable String literal, @Nullable String clave, @Nullable String respaldo, Object[] args) {
        this.literal = literal;
        this.clave = clave;
        this.respaldo = respaldo;
        this.args = args;
    }

    public @Nullable String getKey() {
        return clave;
    }

    public Object[] getArgs() {
        return args;
    }

    public MutableComponent append(String texto) {
        return append(Component.literal(texto));
    }

    public MutableComponent append(Component hijo) {
        hijos.add(hijo);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting... formatos) {
        for (ChatFormatting formato : formatos) {
            estilo = estilo.applyFormat(formato);
        }
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> cambio) {
        estilo = cambio.apply(estilo);
        return this;
    }

    @Override
    public Style getStyle() {
        return estilo;
    }

    @Override
    public List<Component> getSiblings() {
        return hijos;
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copia = new MutableComponent(literal, clave, respaldo, args);
        copia.estilo = estilo;
        copia.hijos.addAll(hijos);
        return copia;
    }

    @Override
    public String getString() {
        // This stub never looks up a language table, whatever language is selected: a translatable
        // gives its fallback template filled by String.format, or its bare key when it has no
        // fallback. The game first looks up the key in the selected language and uses the fallback
        // only when no translation is found.
        StringBuilder texto = new StringBuilder(literal != null ? literal : traducido());
        hijos.forEach(hijo -> texto.append(hijo.getString()));
        return texto.toString();
    }

    private String traducido() {
        if (respaldo == null) {
            return clave;
        }
        Object[] textos = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            textos[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        }
        try {
            return String.format(respaldo, textos);
        } catch (IllegalFormatException e) {
            return respaldo;
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
