// Stand-in for the game's EquipmentSlotGroup (the game is a host program that can't be had here).
package net.minecraft.world.entity;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/** El grupo de ranuras donde vale un modificador; aquí, uno por ranura. */
public enum EquipmentSlotGroup implements StringRepresentable {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
        return values()[slot.ordinal()];
    }

    public boolean test(EquipmentSlot slot) {
        return ordinal() == slot.ordinal();
    }

    @Override
    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
