// Stand-in for the game's AnvilMenu (the game is a host program that can't be had here).
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/** El yunque: dos entradas, el nombre escrito, el resultado y su costo en niveles. */
public class AnvilMenu {
    private final ItemStack[] entradas = {ItemStack.EMPTY, ItemStack.EMPTY};
    private @Nullable String itemName;
    private ItemStack resultado = ItemStack.EMPTY;
    private int costo;

    /** Pone un objeto en la entrada 0 (izquierda) o 1 (derecha) y rearma el resultado. */
    public void setItem(int ranura, ItemStack stack) {
        entradas[ranura] = stack;
        createResult();
    }

    public void setItemName(@Nullable String nombre) {
        itemName = nombre;
        createResult();
    }

    /** El resultado es una copia de la izquierda; ponerle nombre cuesta un nivel. */
    public void createResult() {
        ItemStack izquierda = entradas[0];
        int costoDelResultado = 0;
        ItemStack copia = izquierda.copy();
        ItemStack derecha = entradas[1];
        if (itemName != null && !itemName.isBlank() && !izquierda.isEmpty()) {
            copia.set(DataComponents.CUSTOM_NAME, Component.literal(itemName));
            costoDelResultado++;
        }
        resultado = izquierda.isEmpty() || derecha.isEmpty() && costoDelResultado == 0 ? ItemStack.EMPTY : copia;
        costo = costoDelResultado;
    }

    public ItemStack getResult() {
        return resultado;
    }

    public int getCost() {
        return costo;
    }
}
