// Stand-in for the game's CompoundTag (the game is a host program that can't be had here).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Datos guardados: claves con números, textos u otros CompoundTag. */
public final class CompoundTag {
    private final Map<String, Object> valores = new LinkedHashMap<>();

    public boolean contains(String clave) {
        return valores.containsKey(clave);
    }

    public Set<String> keySet() {
        return valores.keySet();
    }

    public void put(String clave, CompoundTag valor) {
        valores.put(clave, valor);
    }

    public void putInt(String clave, int valor) {
        valores.put(clave, valor);
    }

    public void putDouble(String clave, double valor) {
        valores.put(clave, valor);
    }

    public void putString(String clave, String valor) {
        valores.put(clave, valor);
    }

    public CompoundTag getCompoundOrEmpty(String clave) {
        return valores.get(clave) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public String getStringOr(String clave, String siNo) {
        return valores.get(clave) instanceof String s ? s : siNo;
    }

    public int getIntOr(String clave, int siNo) {
        return valores.get(clave) instanceof Number n ? n.intValue() : siNo;
    }

    public double getDoubleOr(String clave, double siNo) {
        return valores.get(clave) instanceof Number n ? n.doubleValue() : siNo;
    }

    /** Copia profunda. */
    public CompoundTag copy() {
        CompoundTag copia = new CompoundTag();
        valores.forEach((clave, valor) -> copia.valores.put(clave, valor instanceof CompoundTag c ? c.copy() : valor));
        return copia;
    }

    @Override
    public boolean equals(Object otro) {
        return otro instanceof CompoundTag c && c.valores.equals(valores);
    }

    @Override
    public int hashCode() {
        return valores.hashCode();
    }

    @Override
    public String toString() {
        // This prints the Java map form, such as {a=1}, not the game's SNBT text form, such as
        // {a:1}.
        return valores.toString();
    }
}
