/*
 * Checks the items GeneradorDeBotin produces (base item, attribute modifiers, name, lore, glint)
 * and the weighted draws behind them. A scripted RandomSource fixes every draw. With azar(0),
 * nextDouble returns 0 and nextInt returns the last option, which is why the last affixes of each
 * list and the top material come out. restaurar reinstalls POR_DEFECTO because some tests swap the
 * config.
 */
package com.sydalin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Los objetos generados, y las tiradas de rareza, tipo, base y valor en que se apoyan. */
class GeneradorDeBotinTest {

    /** nextInt da siempre la última opción; nextDouble, el valor dado. */
    private static RandomSource azar(double valor) {
        return new RandomSource() {
            public double nextDouble() {
                return valor;
            }

            public int nextInt(int limite) {
                // limite - 1 is the highest index nextInt may return, that is, the last option.
                return limite - 1;
            }

            public double nextGaussian() {
                return 0;
            }
        };
    }

    private static ItemStack generar(int nivel, Rareza rareza, TipoDeObjeto tipo, AfijoDeBotin deJefe) {
        // Every generated item in these tests uses the active config and the scripted draw with 0.
        return GeneradorDeBotin.generar(SydaLin.config(), nivel, rareza, tipo, deJefe, azar(0));
    }

    private static List<String> modificadores(ItemStack stack) {
        // Each modifier becomes "SLOT amount", so whole lists compare in order.
        return stack.get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers().stream()
                .map(e -> e.slot() + " " + e.modifier().amount()).toList();
    }

    private static String texto(Component texto) {
        return texto.getStyle().getColor() + " " + texto.getString();
    }

    private static List<String> lore(ItemStack stack) {
        return stack.get(DataComponents.LORE).lines().stream().map(GeneradorDeBotinTest::texto).toList();
    }

    @AfterEach
    void restaurar() {
        SydaLin.usar(Configuracion.POR_DEFECTO);
    }

    @Test
    void unaArmaduraLegendariaDeJefeSaleArmada() {
        // El nivel 150 queda en 100; salen los cuatro últimos afijos de armadura, y Vacío.
        ItemStack botas = generar(150, Rareza.LEGENDARIA, TipoDeObjeto.ARMADURA, AfijoDeBotin.VACIO);
        assertSame(Items.NETHERITE_BOOTS, botas.getItem());
        // Reforzado y Tenaz (2 × 0.75 × 1.25) se suman a la armadura y la dureza propias (3).
        assertEquals(List.of("FEET 4.875", "FEET 4.875", "FEET 0.094", "FEET 0.938"), modificadores(botas));
        assertEquals("GOLD Netherite Boots of the Void", texto(botas.getHoverName()));
        // Vacío: 0.2 × 0.9375 = 0.1875 → 0.188.
        assertEquals(List.of("GOLD Rarity: Legendary", "GRAY Level 100", "RED 18.8% chance to teleport away instead of being hit"),
                lore(botas));
        // Legendary items get the glint; the epic item below has none.
        assertEquals(true, botas.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE));
    }

    @Test
    void lasArmasVanEnLaManoYElEscudoEnLaOtra() {
        ItemStack maza = generar(100, Rareza.LEGENDARIA, TipoDeObjeto.CUERPO_A_CUERPO, null);
        assertEquals("GOLD Mace of Flames", texto(maza.getHoverName()));
        // Furioso multiplica la velocidad: no se suma a la propia, que es un valor.
        assertEquals(List.of("MAINHAND 5.0", "MAINHAND -3.4", "MAINHAND 0.188", "MAINHAND 0.938"), modificadores(maza));
        assertEquals(List.of("BLUE Heals 7.5% of damage dealt", "BLUE Sets targets on fire for 5 seconds"), lore(maza).subList(2, 4));
        ItemStack escudo = generar(100, Rareza.LEGENDARIA, TipoDeObjeto.ESCUDO, null);
        // The shield goes in the off hand, and the two 1.875 values appear without an added base
        // of 3.
        assertEquals(List.of("OFFHAND 1.875", "OFFHAND 1.875", "OFFHAND 0.094", "OFFHAND 0.938"), modificadores(escudo));
    }

    @Test
    void elMaterialSubeConElNivelYLaNetheritaEsLegendaria() throws Exception {
        // Rara at level 19 gives copper and at level 100 gives diamond.
        assertSame(Items.COPPER_SPEAR, generar(19, Rareza.RARA, TipoDeObjeto.CUERPO_A_CUERPO, null).getItem());
        assertSame(Items.DIAMOND_SPEAR, generar(100, Rareza.RARA, TipoDeObjeto.CUERPO_A_CUERPO, null).getItem());
        // Epic armour at level 100 stops at diamond, with no glint, while netherite is kept for
        // legendaries.
        ItemStack epica = generar(100, Rareza.EPICA, TipoDeObjeto.ARMADURA, null);
        assertSame(Items.DIAMOND_BOOTS, epica.getItem());
        assertNull(epica.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE));
        Mundo.usarConfig("{\"netheritaSoloLegendaria\": false}");
        // Turning off netheritaSoloLegendaria lets the same epic draw reach netherite.
        assertSame(Items.NETHERITE_BOOTS, generar(100, Rareza.EPICA, TipoDeObjeto.ARMADURA, null).getItem());
    }

    @Test
    void rarezaYTipoSalenPorPesoYNivelMinimo() {
        Configuracion config = SydaLin.config();
        // Pesos 60, 30, 12, 4: 95.4 de 106 cae en la épica; en el nivel 19 solo sale la mágica.
        assertSame(Rareza.EPICA, GeneradorDeBotin.elegirRareza(config, 100, azar(0.9)));
        // At level 19 only magica meets its minimum level, so even 0.99 lands there.
        assertSame(Rareza.MAGICA, GeneradorDeBotin.elegirRareza(config, 19, azar(0.99)));
        // Pesos 40, 20, 40...: 62.5 de 125 cae en la armadura.
        assertSame(TipoDeObjeto.ARMADURA, GeneradorDeBotin.elegirTipo(config, azar(0.5)));
    }

    @Test
    void losValoresEscalanConElNivelYLosSegundosSonEnterosDesdeUno() throws Exception {
        // 10 × (0.25 + 0.75 × 50 / 100) × (0.75 + 0.25 × 1)
        assertEquals(6.25, AfijoDeBotin.valor(10, 50, 100, 1, Rareza.RARA), 1e-9);
        // Marchito con tope 1 en el nivel 1 da 0.19 segundos.
        Mundo.usarConfig("{\"valoresMaximos\": {\"marchito\": 1}}");
        ItemStack escudo = generar(1, Rareza.MAGICA, TipoDeObjeto.ESCUDO, AfijoDeBotin.MARCHITO);
        // The 0.19 seconds computed for MARCHITO are stored as a whole 1.0.
        assertEquals(1.0, ObjetoConAfijos.de(escudo).valor(AfijoDeBotin.MARCHITO));
    }
}
