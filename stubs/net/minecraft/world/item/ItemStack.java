// Stand-in for the game's ItemStack (the game is a host program that can't be had here).
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;

/** Un objeto: su clase, cantidad y sus datos, que empiezan como los del prototipo. */
public final class ItemStack extends DataComponentMap {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private final int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        copiarDe(item.components());
    }

    public Item getItem() {
        return item;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public boolean is(Item otro) {
        return item == otro;
    }

    public DataComponentMap getPrototype() {
        return item.components();
    }

    /** El nombre puesto con el yunque, o si no el del objeto. */
    public Component getHoverName() {
        Component nombre = get(DataComponents.CUSTOM_NAME);
        return nombre != null ? nombre : getOrDefault(DataComponents.ITEM_NAME, Component.literal(item.toString()));
    }

    public ItemStack copy() {
        ItemStack copia = new ItemStack(item, count);
        copia.copiarDe(this);
        return copia;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
