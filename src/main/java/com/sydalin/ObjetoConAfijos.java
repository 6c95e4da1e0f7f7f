/*
 * Holds an item's loot data (level, rarity and affix values) and converts it to and from the
 * stack's custom data under the "sydalin" key. de gives null for an empty stack, for missing data
 * and for an unknown rarity; guardarEn replaces only that key.
 */
package com.sydalin;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import org.jspecify.annotations.Nullable;

/** El botín de un objeto: nivel, rareza y los afijos tirados, con sus valores. */
public record ObjetoConAfijos(int nivel, Rareza rareza, Map<AfijoDeBotin, Double> afijos) {

    static final String CLAVE = "sydalin";

    /**
     * Copies into an EnumMap and wraps it as unmodifiable, so later changes to the caller's map
     * don't reach the record, and iteration follows the enum's declaration order.
     */
    public ObjetoConAfijos {
        EnumMap<AfijoDeBotin, Double> copia = new EnumMap<>(AfijoDeBotin.class);
        copia.putAll(afijos);
        afijos = Collections.unmodifiableMap(copia);
    }

    public double valor(AfijoDeBotin afijo) {
        // An affix the item doesn't have counts as 0.0.
        return afijos.getOrDefault(afijo, 0.0);
    }

    public static @Nullable ObjetoConAfijos de(@Nullable ItemStack stack) {
        if (stack == null || stack.isEmpty()) return null;
        CustomData datos = stack.get(DataComponents.CUSTOM_DATA);
        if (datos == null) return null;
        // Reading works on a copy of the tag, so the stack isn't changed.
        CompoundTag raiz = datos.copyTag();
        if (!raiz.contains(CLAVE)) return null;
        CompoundTag propio = raiz.getCompoundOrEmpty(CLAVE);
        // A missing or unrecognised rarity makes the whole read give null.
        Rareza rareza = Rareza.porId(propio.getStringOr("rareza", ""));
        if (rareza == null) return null;

        Map<AfijoDeBotin, Double> afijos = new EnumMap<>(AfijoDeBotin.class);
        CompoundTag guardados = propio.getCompoundOrEmpty("afijos");
        for (String id : guardados.keySet()) {
            AfijoDeBotin afijo = AfijoDeBotin.porId(id);
            // los afijos desconocidos se descartan
            if (afijo != null) afijos.put(afijo, guardados.getDoubleOr(id, 0.0));
        }
        // A missing nivel reads as 1.
        return new ObjetoConAfijos(propio.getIntOr("nivel", 1), rareza, afijos);
    }

    public void guardarEn(ItemStack stack) {
        CompoundTag propio = new CompoundTag();
        propio.putInt("nivel", nivel);
        propio.putString("rareza", rareza.getSerializedName());
        CompoundTag guardados = new CompoundTag();
        afijos.forEach((afijo, valor) -> guardados.putDouble(afijo.id(), valor));
        propio.put("afijos", guardados);
        // Other entries in the custom data are kept; only the "sydalin" compound is overwritten.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, raiz -> raiz.put(CLAVE, propio));
    }
}
