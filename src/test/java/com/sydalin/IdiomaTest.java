/*
 * Checks translated text in two ways. Command errors reach each player in the language Idioma
 * picks for their client, and the console, Idioma.de(null), uses the config's idioma. Every key
 * the code builds (affix suffixes and descriptions, rarity names, notices, command messages and
 * config screen texts) must exist in each language listed in Idioma.DISPONIBLES.
 */
package com.sydalin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Los textos en el idioma de quien los lee. */
class IdiomaTest {

    @AfterEach
    void restaurarConfig() {
        SydaLin.usar(Configuracion.POR_DEFECTO);
    }

    @Test
    void cadaJugadorLeeEnSuIdiomaYLaConsolaEnElDeLaConfig() throws Exception {
        Mundo mundo = new Mundo();
        // Client locale to the language expected: es_mx reads the es_ar texts.
        Map<String, String> idiomaDelCliente = Map.of("es_ar", "es_ar", "es_mx", "es_ar", "en_us", "en_us");
        idiomaDelCliente.forEach((cliente, idioma) -> {
            // Permission 4 lets the command run far enough to reach the rarity check.
            ServerPlayer jugador = mundo.jugador(cliente, 4);
            mundo.comando(jugador, "/sydalin generar 5 dorada");
            // The expected text comes from the same template and arguments, so translations are
            // not hard-coded in the test.
            assertEquals(String.format(Idioma.plantilla(idioma, "sydalin.comando.rareza_desconocida"),
                    "dorada", "magica, rara, epica, legendaria"), Mundo.ultimoMensaje(jugador));
        });

        Mundo.usarConfig("{\"idioma\": \"es_ar\"}");
        // A null player stands for the console, which follows the config's idioma.
        assertEquals("es_ar", Idioma.de(null));
    }

    @Test
    void ningunaClaveQueLeeElCodigoFaltaEnLosArchivos() {
        List<Component> textos = new ArrayList<>();
        for (AfijoDeBotin afijo : AfijoDeBotin.values()) {
            textos.add(afijo.sufijo());
            // describir returns null for some affixes; the others are sampled at 1 and 2.
            if (afijo.describir(1) != null) {
                textos.add(afijo.describir(1));
                textos.add(afijo.describir(2));
            }
        }
        List<String> claves = new ArrayList<>(List.of("sydalin.lore.rareza", "sydalin.lore.nivel",
                "sydalin.aviso.jefe", "sydalin.config.pantalla.titulo", "sydalin.config.valor.ninguno",
                Rareza.EPICA.claveDelAviso(), Rareza.LEGENDARIA.claveDelAviso()));
        for (Rareza rareza : Rareza.values()) {
            textos.add(rareza.nombre());
            claves.add("sydalin.config.valor." + rareza.getSerializedName());
        }
        // Each text is expected to be a translatable component, and its key is added to the list.
        textos.forEach(texto -> claves.add(((MutableComponent) texto).getKey()));
        for (String clave : List.of("rareza_desconocida", "tipo_desconocido", "afijo_de_jefe_desconocido",
                "generado", "recarga_fallida", "recargada")) {
            claves.add("sydalin.comando." + clave);
        }
        for (String clave : List.of("guardar", "no_se_leyo", "servidor_remoto", "no_se_guardo",
                "en_el_archivo", "entero", "decimal", "no_se_escribio")) {
            claves.add("sydalin.config.pantalla." + clave);
        }
        for (String idioma : Idioma.DISPONIBLES) {
            // Lists the missing keys per language, so a failure names each absent key with the
            // language as the message.
            assertEquals(List.of(), claves.stream().filter(c -> !Idioma.claves(idioma).contains(c)).toList(), idioma);
        }
    }
}
