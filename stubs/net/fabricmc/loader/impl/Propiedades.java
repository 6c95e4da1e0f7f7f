// Stand-in for the mod loader's Mixin global properties (the loader is a host program that can't be had here).
package net.fabricmc.loader.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

/** Las propiedades globales de Mixin: un mapa. */
public class Propiedades implements IGlobalPropertyService {

    private record Clave(String nombre) implements IPropertyKey {
    }

    private final Map<IPropertyKey, Object> valores = new ConcurrentHashMap<>();

    @Override
    public IPropertyKey resolveKey(String nombre) {
        return new Clave(nombre);
    }

    @Override
    public <T> T getProperty(IPropertyKey clave) {
        return getProperty(clave, null);
    }

    @Override
    public void setProperty(IPropertyKey clave, Object valor) {
        valores.put(clave, valor);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey clave, T porDefecto) {
        return (T) valores.getOrDefault(clave, porDefecto);
    }

    @Override
    public String getPropertyString(IPropertyKey clave, String porDefecto) {
        Object valor = valores.get(clave);
        return valor != null ? valor.toString() : porDefecto;
    }
}
