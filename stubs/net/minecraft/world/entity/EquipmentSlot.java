// Stand-in for the game's EquipmentSlot (the game is a host program that can't be had here).
package net.minecraft.world.entity;

/** Las ranuras de equipo de una entidad. */
public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public boolean isArmor() {
        return ordinal() >= FEET.ordinal();
    }
}
