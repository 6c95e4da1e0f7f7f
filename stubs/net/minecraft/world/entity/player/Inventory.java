// Stand-in for the game's Inventory (the game is a host program that can't be had here).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Las 36 ranuras del inventario de un jugador. */
public class Inventory {
    public static final int RANURAS = 36;

    private final List<ItemStack> objetos = new ArrayList<>();

    /** false si no hay lugar. */
    public boolean add(ItemStack stack) {
        if (objetos.size() >= RANURAS) {
            return false;
        }
        objetos.add(stack);
        return true;
    }

    public List<ItemStack> objetos() {
        return objetos;
    }
}
