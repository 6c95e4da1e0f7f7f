// Stand-in for the game's Attributes (the game is a host program that can't be had here).
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/** Los atributos que el mod toca. */
public final class Attributes {
    public static final Holder<Attribute> ARMOR = crear("armor", 0);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = crear("armor_toughness", 0);
    /**
     * The game's defaults are 2 for attack_damage and 0.7 for movement_speed, and every attribute
     * has a range. Here no attribute has a minimum or maximum.
     */
    public static final Holder<Attribute> ATTACK_DAMAGE = crear("attack_damage", 1);
    public static final Holder<Attribute> ATTACK_SPEED = crear("attack_speed", 4);
    public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = crear("block_interaction_range", 4.5);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = crear("entity_interaction_range", 3);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = crear("knockback_resistance", 0);
    public static final Holder<Attribute> LUCK = crear("luck", 0);
    public static final Holder<Attribute> MAX_HEALTH = crear("max_health", 20);
    public static final Holder<Attribute> MINING_EFFICIENCY = crear("mining_efficiency", 0);
    public static final Holder<Attribute> MOVEMENT_SPEED = crear("movement_speed", 0.1);
    public static final Holder<Attribute> SUBMERGED_MINING_SPEED = crear("submerged_mining_speed", 0.2);

    private Attributes() {
    }

    private static Holder<Attribute> crear(String id, double base) {
        return Holder.direct(new Attribute(id, base));
    }
}
