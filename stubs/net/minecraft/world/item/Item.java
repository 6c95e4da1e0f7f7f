// Stand-in for the game's Item (the game is a host program that can't be had here).
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.resources.Identifier;

/** Una clase de objeto con su id y sus datos de prototipo. */
public class Item {
    private final Identifier id;
    private final DataComponentMap componentes;

    public Item(Identifier id, DataComponentMap componentes) {
        this.id = id;
        this.componentes = componentes;
    }

    public DataComponentMap components() {
        return componentes;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
