/*
 * Checks merging two affix-carrying items in the anvil: the result's affixes, rarity and lore, and
 * the extra cost for each affix gained. Items are built with GeneradorDeBotin.armar, placed in the
 * anvil's two input slots and read back with ObjetoConAfijos.de; Yunque.juntar is also called
 * directly to check which affixes fit.
 */
package com.sydalin;

import static com.sydalin.AfijoDeBotin.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** Unir en el yunque dos objetos con afijos. */
class YunqueTest {

    /**
     * Expected stacks are built the same way as inputs, so lore can be compared line by line.
     */
    private static ItemStack objeto(Item item, ObjetoConAfijos botin) {
        return GeneradorDeBotin.armar(new ItemStack(item), botin, null);
    }

    /**
     * Slot 0 is the left input and slot 1 the right; the result and cost are read after both are
     * set.
     */
    private static AnvilMenu yunque(ItemStack izquierda, ItemStack derecha) {
        AnvilMenu yunque = new AnvilMenu();
        yunque.setItem(0, izquierda);
        yunque.setItem(1, derecha);
        return yunque;
    }

    private static List<String> lore(ItemStack stack) {
        return stack.get(DataComponents.LORE).lines().stream().map(Component::getString).toList();
    }

    @Test
    void elResultadoLlevaLosAfijosDeAmbosYCuestaMas() {
        // Baseline cost of merging two plain iron swords, which the affix cost is added on top of.
        int costoSinAfijos = yunque(new ItemStack(Items.IRON_SWORD), new ItemStack(Items.IRON_SWORD)).getCost();
        ObjetoConAfijos propio = new ObjetoConAfijos(10, Rareza.MAGICA, Map.of(AFILADO, 2.0, FURIOSO, 0.1));
        ObjetoConAfijos otro = new ObjetoConAfijos(30, Rareza.LEGENDARIA, Map.of(AFILADO, 3.0, ARDIENTE, 2.0));

        AnvilMenu unidos = yunque(objeto(Items.IRON_SWORD, propio), objeto(Items.IRON_SWORD, otro));
        // Expected: shared AFILADO takes the higher 3.0, FURIOSO and ARDIENTE each come from one
        // side, and the higher 30 and LEGENDARIA win, as here.
        ObjetoConAfijos esperado = new ObjetoConAfijos(30, Rareza.LEGENDARIA,
                Map.of(AFILADO, 3.0, FURIOSO, 0.1, ARDIENTE, 2.0));
        assertEquals(esperado, ObjetoConAfijos.de(unidos.getResult()));
        assertEquals(lore(objeto(Items.IRON_SWORD, esperado)), lore(unidos.getResult()));
        // Afilado mejoró y Ardiente es nuevo: dos afijos ganados.
        assertEquals(costoSinAfijos + 2 * SydaLin.config().costoPorAfijoUnido(), unidos.getCost());

        // Sin afijos a la derecha, o de otra clase, queda lo que da el yunque solo.
        for (ItemStack derecha : List.of(new ItemStack(Items.IRON_SWORD), objeto(Items.IRON_AXE, otro))) {
            AnvilMenu igual = yunque(objeto(Items.IRON_SWORD, propio), derecha);
            assertEquals(propio, ObjetoConAfijos.de(igual.getResult()));
            assertEquals(lore(objeto(Items.IRON_SWORD, propio)), lore(igual.getResult()));
            assertEquals(costoSinAfijos, igual.getCost());
        }
    }

    /**
     * Calls juntar directly on ObjetoConAfijos values, so no stacks or anvil are involved.
     */
    @Test
    void unSoloAfijoDeJefeHastaCuatroComunesYNuncaPeorRareza() {
        // Festín se queda y Lluvia no entra; dos comunes serían rara, pero la izquierda ya es épica.
        assertEquals(new ObjetoConAfijos(7, Rareza.EPICA, Map.of(AFILADO, 1.0, FURIOSO, 0.1, FESTIN, 0.1)),
                Yunque.juntar(new ObjetoConAfijos(3, Rareza.EPICA, Map.of(AFILADO, 1.0, FESTIN, 0.1)),
                        new ObjetoConAfijos(7, Rareza.MAGICA, Map.of(FURIOSO, 0.1, LLUVIA, 0.2))));

        // Con cuatro comunes a la izquierda, Ardiente no entra; Afilado sube.
        Map<AfijoDeBotin, Double> cuatro = Map.of(AFILADO, 1.0, FURIOSO, 0.1, LARGO, 0.5, VAMPIRICO, 0.05);
        // AFILADO rises from 1.0 to 3.0 even with four common affixes present, since raising an
        // existing one adds no new affix.
        assertEquals(new ObjetoConAfijos(5, Rareza.LEGENDARIA, Map.of(AFILADO, 3.0, FURIOSO, 0.1, LARGO, 0.5, VAMPIRICO, 0.05)),
                Yunque.juntar(new ObjetoConAfijos(5, Rareza.LEGENDARIA, cuatro),
                        new ObjetoConAfijos(5, Rareza.MAGICA, Map.of(ARDIENTE, 2.0, AFILADO, 3.0))));
    }
}
