// Stand-in for the game's CustomData (the game is a host program that can't be had here).
package net.minecraft.world.item.component;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Datos propios guardados en un objeto; nunca se comparte el CompoundTag de adentro. */
public final class CustomData {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());

    private final CompoundTag tag;

    private CustomData(CompoundTag tag) {
        this.tag = tag;
    }

    public static CustomData of(CompoundTag tag) {
        return new CustomData(tag.copy());
    }

    public CompoundTag copyTag() {
        return tag.copy();
    }

    /** Cambia una copia de los datos del objeto y la guarda. */
    public static void update(DataComponentType<CustomData> tipo, ItemStack stack, Consumer<CompoundTag> cambio) {
        CompoundTag copia = stack.getOrDefault(tipo, EMPTY).copyTag();
        cambio.accept(copia);
        stack.set(tipo, new CustomData(copia));
    }

    @Override
    public String toString() {
        return tag.toString();
    }
}
