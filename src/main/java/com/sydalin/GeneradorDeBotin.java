package com.sydalin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.equipment.Equippable;

import org.jspecify.annotations.Nullable;

/**
 * Genera objetos de botín: elige rareza, tipo y objeto base, y les pone afijos, atributos, nombre
 * y lore.
 */
public final class GeneradorDeBotin {
    private GeneradorDeBotin() {}

    /**
     * Objetos base por material, de peor a mejor.
     */
    private static final Item[][] CUERPO_A_CUERPO = {
        {Items.COPPER_SWORD, Items.COPPER_AXE, Items.COPPER_SPEAR},
        {Items.IRON_SWORD, Items.IRON_AXE, Items.IRON_SPEAR},
        {Items.IRON_SWORD, Items.IRON_AXE, Items.IRON_SPEAR},
        {Items.DIAMOND_SWORD, Items.DIAMOND_AXE, Items.DIAMOND_SPEAR},
        {Items.NETHERITE_SWORD, Items.NETHERITE_AXE, Items.NETHERITE_SPEAR},
    };

    /**
     * All three tables must have the same number of rows in the same material order, because a
     * single index bounded by CUERPO_A_CUERPO.length picks from each of them.
     */
    private static final Item[][] ARMADURA = {
        {Items.COPPER_HELMET, Items.COPPER_CHESTPLATE, Items.COPPER_LEGGINGS, Items.COPPER_BOOTS},
        {Items.CHAINMAIL_HELMET, Items.CHAINMAIL_CHESTPLATE, Items.CHAINMAIL_LEGGINGS, Items.CHAINMAIL_BOOTS},
        {Items.IRON_HELMET, Items.IRON_CHESTPLATE, Items.IRON_LEGGINGS, Items.IRON_BOOTS},
        {Items.DIAMOND_HELMET, Items.DIAMOND_CHESTPLATE, Items.DIAMOND_LEGGINGS, Items.DIAMOND_BOOTS},
        {Items.NETHERITE_HELMET, Items.NETHERITE_CHESTPLATE, Items.NETHERITE_LEGGINGS, Items.NETHERITE_BOOTS},
    };

    private static final Item[][] HERRAMIENTA = {
        {Items.COPPER_PICKAXE, Items.COPPER_SHOVEL},
        {Items.IRON_PICKAXE, Items.IRON_SHOVEL},
        {Items.IRON_PICKAXE, Items.IRON_SHOVEL},
        {Items.DIAMOND_PICKAXE, Items.DIAMOND_SHOVEL},
        {Items.NETHERITE_PICKAXE, Items.NETHERITE_SHOVEL},
    };

    /** Armas a distancia, sin material; el arco sale el doble de veces que la ballesta. */
    private static final Item[] A_DISTANCIA = {Items.BOW, Items.BOW, Items.CROSSBOW};

    /** Índice del material de diamante. */
    private static final int DIAMANTE = 3;

    /** Elige al azar, según su peso, una rareza de las que pueden salir en el nivel dado. */
    public static Rareza elegirRareza(Configuracion config, int nivel, RandomSource random) {
        // The default minimum is MAGICA, so rarities below it never come from this overload.
        return elegirRareza(config, nivel, Rareza.MAGICA, random);
    }

    /** Lo mismo, pero sin rarezas inferiores a la mínima. */
    public static Rareza elegirRareza(Configuracion config, int nivel, Rareza minima, RandomSource random) {
        Map<Rareza, Double> posibles = new LinkedHashMap<>();
        double total = 0;
        for (Rareza rareza : Rareza.values()) {
            Configuracion.ChanceDeRareza chance = config.rareza(rareza);
            // The negated comparison also rejects a NaN weight.
            if (rareza.compareTo(minima) < 0 || nivel < chance.nivelMinimo() || !(chance.peso() > 0)) {
                continue;
            }
            posibles.put(rareza, chance.peso());
            total += chance.peso();
        }
        if (posibles.isEmpty()) {
            // When nothing qualifies, the minimum is returned even if its own level or weight
            // would exclude it.
            return minima;
        }
        // With weights 6, 3 and 1, the total is 10. A roll of 7.5 minus 6 leaves 1.5, and minus 3
        // goes below zero, so the second rarity wins.
        double tirada = random.nextDouble() * total;
        for (Map.Entry<Rareza, Double> entrada : posibles.entrySet()) {
            tirada -= entrada.getValue();
            if (tirada < 0) {
                return entrada.getKey();
            }
        }
        // This is only reached if floating-point rounding leaves the roll at or above zero after
        // the last entry.
        return posibles.keySet().iterator().next();
    }

    /**
     * This uses the same weighted roll as the rarities. If all weights are 0, the roll never goes
     * below zero, so the result is CUERPO_A_CUERPO.
     */
    public static TipoDeObjeto elegirTipo(Configuracion config, RandomSource random) {
        double total = 0;
        for (TipoDeObjeto tipo : TipoDeObjeto.values()) {
            total += config.pesoDe(tipo);
        }
        double tirada = random.nextDouble() * total;
        for (TipoDeObjeto tipo : TipoDeObjeto.values()) {
            tirada -= config.pesoDe(tipo);
            if (tirada < 0) {
                return tipo;
            }
        }
        return TipoDeObjeto.CUERPO_A_CUERPO;
    }

    public static ItemStack generar(Configuracion config, int nivel, Rareza rareza, TipoDeObjeto tipo, RandomSource random) {
        return generar(config, nivel, rareza, tipo, null, random);
    }

    /**
     * Crea el objeto: elige la base, sortea tantos afijos distintos como da la rareza entre los que
     * sirven para el tipo y, si hay uno de jefe, lo añade además. Luego lo arma con {@link #armar}.
     */
    public static ItemStack generar(Configuracion config, int nivel, Rareza rareza, TipoDeObjeto tipo, @Nullable AfijoDeBotin deJefe, RandomSource random) {
        // A nivelMaximo below 1 makes Math.clamp throw.
        int nivelDelObjeto = Math.clamp(nivel, 1, config.nivelMaximo());
        ItemStack stack = new ItemStack(base(config, nivelDelObjeto, rareza, tipo, random));

        List<AfijoDeBotin> candidatos = new ArrayList<>();
        for (AfijoDeBotin afijo : AfijoDeBotin.values()) {
            if (afijo.sirvePara(tipo)) {
                candidatos.add(afijo);
            }
        }
        Map<AfijoDeBotin, Double> afijos = new EnumMap<>(AfijoDeBotin.class);
        AfijoDeBotin principal = null;
        // Removing each draw keeps affixes distinct. With fewer candidates than the rarity allows,
        // the item gets fewer affixes.
        for (int i = 0; i < rareza.afijos() && !candidatos.isEmpty(); i++) {
            AfijoDeBotin afijo = candidatos.remove(random.nextInt(candidatos.size()));
            afijos.put(
                    afijo,
                    redondear(
                            afijo,
                            AfijoDeBotin.valor(
                                    config.valorMaximo(afijo),
                                    nivelDelObjeto,
                                    config.nivelMaximo(),
                                    random.nextDouble(),
                                    rareza)));
            // Without a boss affix, the first affix drawn names the item.
            if (principal == null) {
                principal = afijo;
            }
        }
        // El afijo de jefe es el que da nombre al objeto.
        if (deJefe != null) {
            // If the boss affix was already drawn, this replaces its value with a new roll rather
            // than adding a second entry.
            afijos.put(
                    deJefe,
                    redondear(
                            deJefe,
                            AfijoDeBotin.valor(
                                    config.valorMaximo(deJefe),
                                    nivelDelObjeto,
                                    config.nivelMaximo(),
                                    random.nextDouble(),
                                    rareza)));
            principal = deJefe;
        }
        // Because the map is an EnumMap, lore lines follow the enum order, not the draw order.
        return armar(stack, new ObjetoConAfijos(nivelDelObjeto, rareza, afijos), principal);
    }

    /**
     * Pone al objeto el nombre con el sufijo del afijo principal y el color de la rareza, y luego
     * sus afijos, atributos y lore.
     */
    public static ItemStack armar(ItemStack stack, ObjetoConAfijos objeto, @Nullable AfijoDeBotin principal) {
        MutableComponent nombre = Component.empty().append(stack.getHoverName());
        if (principal != null) {
            nombre.append(" ").append(principal.sufijo());
        }
        stack.set(DataComponents.ITEM_NAME, nombre.withStyle(objeto.rareza().color()));
        ponerAfijos(stack, objeto);
        return stack;
    }

    /**
     * Vuelve a armar un objeto ya generado: parte de los atributos del prototipo, conserva el
     * nombre recoloreado y pone de nuevo afijos y lore.
     */
    public static void rearmar(ItemStack stack, ObjetoConAfijos objeto) {
        // Resetting to the prototype's modifiers first means affix bonuses are added to the base
        // values again. Without this, each re-arm would stack the bonuses once more.
        stack.set(
                DataComponents.ATTRIBUTE_MODIFIERS,
                stack.getPrototype().getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY));
        Component nombre = stack.get(DataComponents.ITEM_NAME);
        if (nombre != null) {
            stack.set(DataComponents.ITEM_NAME, nombre.copy().withStyle(objeto.rareza().color()));
        }
        ponerAfijos(stack, objeto);
    }

    /** Atributos, datos guardados, lore y brillo según la rareza. */
    private static void ponerAfijos(ItemStack stack, ObjetoConAfijos objeto) {
        Rareza rareza = objeto.rareza();
        ponerAtributos(stack, objeto);
        objeto.guardarEn(stack);

        List<Component> lore = new ArrayList<>();
        // The first two lore lines are always rarity, then level.
        lore.add(Texto.lore(Idioma.guardado("sydalin.lore.rareza", rareza.nombre()), rareza.color()));
        lore.add(Texto.lore(Idioma.guardado("sydalin.lore.nivel", objeto.nivel()), ChatFormatting.GRAY));
        objeto.afijos().forEach((afijo, valor) -> {
            Component linea = afijo.describir(valor);
            // An affix that describes itself as null gets no lore line, but it is still saved and
            // still adds its attribute.
            if (linea != null) {
                // Los afijos de jefe en rojo, los demás en azul.
                lore.add(Texto.lore(linea, afijo.deJefe() ? ChatFormatting.RED : ChatFormatting.BLUE));
            }
        });
        stack.set(DataComponents.LORE, new ItemLore(lore));
        if (rareza == Rareza.LEGENDARIA) {
            // This only ever sets the glint: re-arming at a lower rarity leaves an existing
            // override in place.
            stack.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
        }
    }

    /**
     * Suma los atributos de los afijos a los modificadores del objeto, en el grupo de ranuras donde
     * se usa. Si ya hay un modificador del mismo atributo, grupo y operación, se suma a ese.
     */
    private static void ponerAtributos(ItemStack stack, ObjetoConAfijos objeto) {
        // This must match EfectosDeJefe.lugarDe, so that attributes and effects apply in the same
        // slot.
        EquipmentSlotGroup grupo = EquipmentSlotGroup.MAINHAND;
        Equippable equipable = stack.get(DataComponents.EQUIPPABLE);
        if (equipable != null && equipable.slot().isArmor()) {
            grupo = EquipmentSlotGroup.bySlot(equipable.slot());
        } else if (stack.has(DataComponents.BLOCKS_ATTACKS)) {
            grupo = EquipmentSlotGroup.OFFHAND;
        }

        ItemAttributeModifiers modificadores = stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        for (Map.Entry<AfijoDeBotin, Double> entrada : objeto.afijos().entrySet()) {
            AfijoDeBotin afijo = entrada.getKey();
            // Affixes with no attribute add no modifier; they remain only in the saved data and
            // the lore.
            if (afijo.atributo() == null) {
                continue;
            }
            modificadores = sumar(modificadores, afijo, entrada.getValue(), grupo);
        }
        stack.set(DataComponents.ATTRIBUTE_MODIFIERS, modificadores);
    }

    private static ItemAttributeModifiers sumar(
            ItemAttributeModifiers modificadores, AfijoDeBotin afijo, double valor, EquipmentSlotGroup grupo) {
        List<ItemAttributeModifiers.Entry> entradas = new ArrayList<>(modificadores.modifiers());
        for (int i = 0; i < entradas.size(); i++) {
            ItemAttributeModifiers.Entry entrada = entradas.get(i);
            AttributeModifier existente = entrada.modifier();
            // Merging keeps the existing modifier's id. An entry of 5 plus an affix of 2 becomes a
            // single entry of 7. Only the first match is merged.
            if (entrada.attribute().equals(afijo.atributo())
                    && entrada.slot() == grupo
                    && existente.operation() == afijo.operacion()) {
                AttributeModifier sumado =
                        new AttributeModifier(existente.id(), existente.amount() + valor, existente.operation());
                entradas.set(
                        i, new ItemAttributeModifiers.Entry(entrada.attribute(), sumado, entrada.slot(), entrada.display()));
                return new ItemAttributeModifiers(entradas);
            }
        }

        // The id combines the affix and the slot group. A second affix with the same attribute,
        // group and operation merges into this modifier through the loop above.
        AttributeModifier modificador = new AttributeModifier(SydaLin.id(afijo.id() + "/" + grupo.getSerializedName()), valor, afijo.operacion());
        return modificadores.withModifierAdded(afijo.atributo(), modificador, grupo);
    }

    private static Item base(Configuracion config, int nivel, Rareza rareza, TipoDeObjeto tipo, RandomSource random) {
        // With nivelesPorMaterial at 10, level 25 gives row 2 and level 60 is capped at the last
        // row. A value of 0 makes the division throw.
        int material = Math.min(nivel / config.nivelesPorMaterial(), CUERPO_A_CUERPO.length - 1);
        // La netherita puede quedar reservada a los objetos legendarios.
        if (material > DIAMANTE && config.netheritaSoloLegendaria() && rareza != Rareza.LEGENDARIA) {
            material = DIAMANTE;
        }
        return switch (tipo) {
            case CUERPO_A_CUERPO -> cuerpoACuerpo(config, CUERPO_A_CUERPO[material], rareza, random);
            case ARMADURA -> ARMADURA[material][random.nextInt(ARMADURA[material].length)];
            // Ranged weapons ignore material, so level has no effect on the base.
            case A_DISTANCIA -> A_DISTANCIA[random.nextInt(A_DISTANCIA.length)];
            case HERRAMIENTA -> HERRAMIENTA[material][random.nextInt(HERRAMIENTA[material].length)];
            case TRIDENTE -> Items.TRIDENT;
            case ESCUDO -> Items.SHIELD;
        };
    }

    /**
     * Elige un arma cuerpo a cuerpo; la maza entra como opción más solo desde la rareza mínima
     * configurada.
     */
    private static Item cuerpoACuerpo(Configuracion config, Item[] opciones, Rareza rareza, RandomSource random) {
        boolean maza = rareza.compareTo(config.minimaDeMaza()) >= 0;
        // The mace is one extra option alongside the others: three weapons plus the mace gives
        // each a 1 in 4 chance.
        int elegido = random.nextInt(opciones.length + (maza ? 1 : 0));
        return elegido < opciones.length ? opciones[elegido] : Items.MACE;
    }

    private static double redondear(AfijoDeBotin afijo, double valor) {
        if (afijo.enSegundos()) {
            // Values in seconds become whole numbers of at least 1: 0.4 becomes 1 and 2.6 becomes
            // 3.
            return Math.max(1, Math.round(valor));
        }
        // Other values keep three decimals: 0.12345 becomes 0.123.
        return Math.round(valor * 1000.0) / 1000.0;
    }
}
