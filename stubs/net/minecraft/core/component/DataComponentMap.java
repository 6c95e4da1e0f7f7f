// Stand-in for the game's DataComponentMap (the game is a host program that can't be had here).
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

import org.jspecify.annotations.Nullable;

/** Datos de objeto por clase. */
public class DataComponentMap {
    protected final Map<DataComponentType<?>, Object> datos = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> @Nullable T get(DataComponentType<T> tipo) {
        return (T) datos.get(tipo);
    }

    public <T> T getOrDefault(DataComponentType<T> tipo, T siNo) {
        T valor = get(tipo);
        return valor != null ? valor : siNo;
    }

    public boolean has(DataComponentType<?> tipo) {
        return datos.containsKey(tipo);
    }

    /** Deja estos datos iguales a los del otro. */
    protected void copiarDe(DataComponentMap otro) {
        datos.clear();
        datos.putAll(otro.datos);
    }

    public <T> void set(DataComponentType<T> tipo, @Nullable T valor) {
        if (valor == null) {
            datos.remove(tipo);
        } else {
            datos.put(tipo, valor);
        }
    }
}
