// Stand-in for the game's Items (the game is a host program that can't be had here).
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.Equippable;

/** Los objetos que el mod usa, con sus datos de prototipo: armas y armaduras con sus atributos. */
public final class Items {
    /**
     * Each item here is a plain object that is never registered in any registry, unlike the game,
     * where every Items field is registered in the item registry when the class loads.
     */
    public static final Item AIR = objeto("air");
    public static final Item ARROW = objeto("arrow");
    public static final Item BOW = objeto("bow");
    public static final Item CROSSBOW = objeto("crossbow");
    public static final Item SHIELD = escudo();
    public static final Item TRIDENT = arma("trident", 8, -2.9);
    public static final Item MACE = arma("mace", 5, -3.4);

    public static final Item COPPER_SWORD = arma("copper_sword", 4, -2.4);
    public static final Item COPPER_AXE = arma("copper_axe", 8, -3.2);
    public static final Item COPPER_SPEAR = arma("copper_spear", 3, -2.8);
    public static final Item IRON_SWORD = arma("iron_sword", 5, -2.4);
    public static final Item IRON_AXE = arma("iron_axe", 8, -3.1);
    public static final Item IRON_SPEAR = arma("iron_spear", 4, -2.8);
    public static final Item DIAMOND_SWORD = arma("diamond_sword", 6, -2.4);
    public static final Item DIAMOND_AXE = arma("diamond_axe", 8, -3);
    public static final Item DIAMOND_SPEAR = arma("diamond_spear", 5, -2.8);
    public static final Item NETHERITE_SWORD = arma("netherite_sword", 7, -2.4);
    public static final Item NETHERITE_AXE = arma("netherite_axe", 9, -3);
    public static final Item NETHERITE_SPEAR = arma("netherite_spear", 6, -2.8);

    public static final Item COPPER_PICKAXE = arma("copper_pickaxe", 2, -2.8);
    public static final Item COPPER_SHOVEL = arma("copper_shovel", 2.5, -3);
    public static final Item IRON_PICKAXE = arma("iron_pickaxe", 3, -2.8);
    public static final Item IRON_SHOVEL = arma("iron_shovel", 3.5, -3);
    public static final Item DIAMOND_PICKAXE = arma("diamond_pickaxe", 4, -2.8);
    public static final Item DIAMOND_SHOVEL = arma("diamond_shovel", 4.5, -3);
    public static final Item NETHERITE_PICKAXE = arma("netherite_pickaxe", 5, -2.8);
    public static final Item NETHERITE_SHOVEL = arma("netherite_shovel", 5.5, -3);

    public static final Item COPPER_HELMET = armadura("copper_helmet", EquipmentSlot.HEAD, 2, 0);
    public static final Item COPPER_CHESTPLATE = armadura("copper_chestplate", EquipmentSlot.CHEST, 4, 0);
    public static final Item COPPER_LEGGINGS = armadura("copper_leggings", EquipmentSlot.LEGS, 3, 0);
    public static final Item COPPER_BOOTS = armadura("copper_boots", EquipmentSlot.FEET, 1, 0);
    public static final Item CHAINMAIL_HELMET = armadura("chainmail_helmet", EquipmentSlot.HEAD, 2, 0);
    public static final Item CHAINMAIL_CHESTPLATE = armadura("chainmail_chestplate", EquipmentSlot.CHEST, 5, 0);
    public static final Item CHAINMAIL_LEGGINGS = armadura("chainmail_leggings", EquipmentSlot.LEGS, 4, 0);
    public static final Item CHAINMAIL_BOOTS = armadura("chainmail_boots", EquipmentSlot.FEET, 1, 0);
    public static final Item IRON_HELMET = armadura("iron_helmet", EquipmentSlot.HEAD, 2, 0);
    public static final Item IRON_CHESTPLATE = armadura("iron_chestplate", EquipmentSlot.CHEST, 6, 0);
    public static final Item IRON_LEGGINGS = armadura("iron_leggings", EquipmentSlot.LEGS, 5, 0);
    public static final Item IRON_BOOTS = armadura("iron_boots", EquipmentSlot.FEET, 2, 0);
    public static final Item DIAMOND_HELMET = armadura("diamond_helmet", EquipmentSlot.HEAD, 3, 2);
    public static final Item DIAMOND_CHESTPLATE = armadura("diamond_chestplate", EquipmentSlot.CHEST, 8, 2);
    public static final Item DIAMOND_LEGGINGS = armadura("diamond_leggings", EquipmentSlot.LEGS, 6, 2);
    public static final Item DIAMOND_BOOTS = armadura("diamond_boots", EquipmentSlot.FEET, 3, 2);
    public static final Item NETHERITE_HELMET = armadura("netherite_helmet", EquipmentSlot.HEAD, 3, 3);
    public static final Item NETHERITE_CHESTPLATE = armadura("netherite_chestplate", EquipmentSlot.CHEST, 8, 3);
    public static final Item NETHERITE_LEGGINGS = armadura("netherite_leggings", EquipmentSlot.LEGS, 6, 3);
    public static final Item NETHERITE_BOOTS = armadura("netherite_boots", EquipmentSlot.FEET, 3, 3);

    private Items() {
    }

    /** El nombre en inglés sale del id: "iron_sword" es "Iron Sword". */
    private static Item objeto(String id) {
        DataComponentMap datos = new DataComponentMap();
        String nombre = Arrays.stream(id.split("_"))
                .map(p -> p.substring(0, 1).toUpperCase(Locale.ROOT) + p.substring(1)).collect(Collectors.joining(" "));
        // Unlike the game, whose ITEM_NAME is a plain translatable component built from the item's
        // description id, this stub adds an English fallback made from the id, so a name shows
        // without language files.
        datos.set(DataComponents.ITEM_NAME, Component.translatableWithFallback("item.minecraft." + id, nombre));
        return new Item(Identifier.withDefaultNamespace(id), datos);
    }

    private static Item escudo() {
        Item item = objeto("shield");
        // The game's BlocksAttacks carries block delay, damage reductions and sounds, but this
        // stub's record has no fields, so on the shield it only marks that the item blocks.
        item.components().set(DataComponents.BLOCKS_ATTACKS, new BlocksAttacks());
        return item;
    }

    private static Item arma(String id, double danio, double velocidad) {
        Item item = objeto(id);
        item.components().set(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY
                .withModifierAdded(Attributes.ATTACK_DAMAGE, base("attack_damage", danio), EquipmentSlotGroup.MAINHAND)
                .withModifierAdded(Attributes.ATTACK_SPEED, base("attack_speed", velocidad), EquipmentSlotGroup.MAINHAND));
        return item;
    }

    private static Item armadura(String id, EquipmentSlot slot, double armadura, double dureza) {
        Item item = objeto(id);
        EquipmentSlotGroup grupo = EquipmentSlotGroup.bySlot(slot);
        String sufijo = "." + grupo.getSerializedName();
        item.components().set(DataComponents.EQUIPPABLE, new Equippable(slot));
        item.components().set(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY
                .withModifierAdded(Attributes.ARMOR, base("armor" + sufijo, armadura), grupo)
                .withModifierAdded(Attributes.ARMOR_TOUGHNESS, base("armor_toughness" + sufijo, dureza), grupo));
        return item;
    }

    private static AttributeModifier base(String id, double valor) {
        return new AttributeModifier(Identifier.withDefaultNamespace("base_" + id), valor, AttributeModifier.Operation.ADD_VALUE);
    }
}
