/*
 * Defines four loot tiers in ascending order. Each tier has a serialized id, a chat colour, an
 * affix count and a bonus multiplier. conAfijos depends on that order, and so do compareTo
 * comparisons between tiers.
 */
package com.sydalin;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.StringRepresentable;

import org.jspecify.annotations.Nullable;

/** Qué tan bueno salió un objeto: cuántos afijos lleva y su bonificación. */
public enum Rareza implements StringRepresentable {
    /**
     * These ids are stored on items and read back through porId, so changing one makes existing
     * items unreadable.
     */
    MAGICA("magica", ChatFormatting.BLUE, 1, 1.0),
    RARA("rara", ChatFormatting.YELLOW, 2, 1.0),
    EPICA("epica", ChatFormatting.LIGHT_PURPLE, 3, 1.1),
    LEGENDARIA("legendaria", ChatFormatting.GOLD, 4, 1.25);

    private final String id;
    private final ChatFormatting color;
    private final int afijos;
    private final double bonificacion;

    Rareza(String id, ChatFormatting color, int afijos, double bonificacion) {
        this.id = id;
        this.color = color;
        this.afijos = afijos;
        this.bonificacion = bonificacion;
    }

    @Override
    public String getSerializedName() {
        return id;
    }

    public Component nombre() {
        // The translation key is "sydalin.rareza.<id>", and its fallback is the template in the
        // configured language.
        return Idioma.guardado("sydalin.rareza." + id);
    }

    /** La clave del aviso de esta rareza. */
    public String claveDelAviso() {
        return "sydalin.aviso." + id;
    }

    public ChatFormatting color() {
        return color;
    }

    public int afijos() {
        return afijos;
    }

    public double bonificacion() {
        return bonificacion;
    }

    /** La primera rareza que admite n afijos; LEGENDARIA si ninguna. */
    public static Rareza conAfijos(int n) {
        // Example: n = 3 skips MAGICA (1) and RARA (2) and returns EPICA. Zero or less gives
        // MAGICA, and five or more falls through to LEGENDARIA.
        for (Rareza rareza : values()) {
            if (rareza.afijos >= n) return rareza;
        }
        return LEGENDARIA;
    }

    public static @Nullable Rareza porId(String id) {
        // The match is exact and case-sensitive; an unknown id gives null.
        for (Rareza rareza : values()) {
            if (rareza.id.equals(id)) return rareza;
        }
        return null;
    }
}
