/*
 * Lists item categories, each with a fixed lowercase id for serialization; porId turns an id back
 * into its category by exact match, giving null when nothing matches.
 */
package com.sydalin;

import net.minecraft.util.StringRepresentable;

import org.jspecify.annotations.Nullable;

/** La categoría del ítem. */
public enum TipoDeObjeto implements StringRepresentable {
    CUERPO_A_CUERPO("cuerpo_a_cuerpo"),
    A_DISTANCIA("a_distancia"),
    ARMADURA("armadura"),
    TRIDENTE("tridente"),
    ESCUDO("escudo"),
    HERRAMIENTA("herramienta");

    private final String id;

    TipoDeObjeto(String id) {
        this.id = id;
    }

    @Override
    public String getSerializedName() {
        return id;
    }

    public static @Nullable TipoDeObjeto porId(String id) {
        for (TipoDeObjeto tipo : values()) {
            if (tipo.id.equals(id)) return tipo;
        }
        return null;
    }
}
