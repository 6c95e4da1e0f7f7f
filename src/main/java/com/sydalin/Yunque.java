package com.sydalin;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * El yunque: unir dos objetos del mismo ítem lleva al resultado los afijos de ambos,
 * con el valor más alto de cada uno, y la mejor rareza y nivel.
 */
public final class Yunque {

    private Yunque() {
    }

    /**
     * Suma al resultado los afijos del objeto de la derecha. Devuelve cuántos afijos
     * son nuevos o mejoraron.
     */
    public static int unir(ItemStack resultado, ItemStack derecha) {
        ObjetoConAfijos otro = ObjetoConAfijos.de(derecha);
        // Without loot on the right, or with a different item, nothing changes and 0 is returned.
        if (otro == null || !resultado.is(derecha.getItem())) return 0;
        ObjetoConAfijos propio = ObjetoConAfijos.de(resultado);
        ObjetoConAfijos unido = juntar(propio, otro);
        int ganados = 0;
        for (var entrada : unido.afijos().entrySet()) {
            // With no loot on the left, every merged afijo counts as gained. Otherwise only new or
            // strictly higher values count.
            if (propio == null || entrada.getValue() > propio.valor(entrada.getKey())) ganados++;
        }
        // The result is rewritten only when some afijo improved. A better rareza or level alone
        // leaves it untouched.
        if (ganados > 0) GeneradorDeBotin.rearmar(resultado, unido);
        return ganados;
    }

    public static ObjetoConAfijos juntar(@Nullable ObjetoConAfijos izquierda, ObjetoConAfijos derecha) {
        Map<AfijoDeBotin, Double> afijos = new EnumMap<>(AfijoDeBotin.class);
        if (izquierda != null) afijos.putAll(izquierda.afijos());
        int tope = Rareza.LEGENDARIA.afijos();
        // All afijos on the left are kept. Those from the right only raise a shared value or fill
        // free room, so with four commons on the left, the right's new commons are dropped.
        derecha.afijos().forEach((afijo, valor) -> {
            Double actual = afijos.get(afijo);
            if (actual != null) {
                afijos.put(afijo, Math.max(actual, valor));
                return;
            }
            // de jefe entra uno solo; de los comunes, hasta el tope de LEGENDARIA
            boolean puedeEntrar = afijo.deJefe()
                    ? afijos.keySet().stream().noneMatch(AfijoDeBotin::deJefe)
                    : comunes(afijos) < tope;
            if (puedeEntrar) afijos.put(afijo, valor);
        });
        // The rareza follows the common count but never falls below either input. Two commons
        // merged with a LEGENDARIA stay LEGENDARIA.
        Rareza rareza = Rareza.conAfijos(comunes(afijos));
        int nivel = derecha.nivel();
        if (izquierda != null) {
            rareza = mejor(rareza, izquierda.rareza());
            nivel = Math.max(nivel, izquierda.nivel());
        }
        return new ObjetoConAfijos(nivel, mejor(rareza, derecha.rareza()), afijos);
    }

    private static int comunes(Map<AfijoDeBotin, Double> afijos) {
        return (int) afijos.keySet().stream().filter(afijo -> !afijo.deJefe()).count();
    }

    private static Rareza mejor(Rareza una, Rareza otra) {
        // Enum compareTo follows declaration order, and ties keep the first argument.
        return una.compareTo(otra) >= 0 ? una : otra;
    }
}
