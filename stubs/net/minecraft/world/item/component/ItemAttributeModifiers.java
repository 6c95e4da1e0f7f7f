// Stand-in for the game's ItemAttributeModifiers (the game is a host program that can't be had here).
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/** Los modificadores de atributos de un objeto, cada uno en su grupo de ranuras. */
public record ItemAttributeModifiers(List<Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

    public ItemAttributeModifiers withModifierAdded(Holder<Attribute> atributo, AttributeModifier modificador, EquipmentSlotGroup grupo) {
        List<Entry> entradas = new ArrayList<>(modifiers);
        entradas.add(new Entry(atributo, modificador, grupo, Display.DEFAULT));
        return new ItemAttributeModifiers(entradas);
    }

    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot, Display display) {
    }

    /** Cómo se muestra en la ayuda del objeto. */
    public enum Display {
        DEFAULT
    }
}
