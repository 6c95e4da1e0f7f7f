/*
 * Exercises ArchivoDeConfiguracion.leer against a JSON file in a temporary folder, covering three
 * cases. A missing file yields Configuracion.POR_DEFECTO and is written out with one key per
 * record component. User values are merged over the factory ones, and unknown keys are dropped
 * when the file is rewritten. Any invalid file makes leer throw and is left exactly as it was. The
 * last test also checks that SydaLin.usar rejects an invalid Configuracion without replacing the
 * one in use.
 */
package com.sydalin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** El archivo de configuración. */
class ArchivoDeConfiguracionTest {
    /**
     * JUnit injects a fresh directory for each test, so files written by one test are not seen by
     * another.
     */
    @TempDir
    Path carpeta;

    private static JsonObject leerJson(Path ruta) throws Exception {
        return JsonParser.parseString(Files.readString(ruta)).getAsJsonObject();
    }

    @Test
    void sinArchivoSeEscribeConTodasLasOpciones() throws Exception {
        // The "config" folder does not exist yet, so reading the file back below shows leer
        // creates the folder as well as the file.
        Path ruta = carpeta.resolve("config/sydalin.json");
        assertEquals(Configuracion.POR_DEFECTO, ArchivoDeConfiguracion.leer(ruta));
        // The expected key set is taken from the record's components by reflection, so a new
        // Configuracion field that is not written to the file makes this fail.
        Set<String> opciones = Arrays.stream(Configuracion.class.getRecordComponents())
                .map(c -> c.getName()).collect(Collectors.toSet());
        assertEquals(opciones, leerJson(ruta).keySet());
    }

    @Test
    void losValoresDelUsuarioSeMezclanSobreLosDeFabrica() throws Exception {
        Path ruta = carpeta.resolve("sydalin.json");
        // "inventada" and "otra" are unknown keys, one at the top level and one inside
        // afijosDeJefe; porMob maps a mob id to a boss affix by its lowercase id.
        Files.writeString(ruta, """
                {"nivelMaximo": 50, "inventada": 1,
                 "afijosDeJefe": {"chance": 0.5, "otra": 2, "porMob": {"minecraft:husk": "festin"}}}""");
        Configuracion config = ArchivoDeConfiguracion.leer(ruta);
        assertEquals(50, config.nivelMaximo());
        assertEquals(0.5, config.afijosDeJefe().chance());
        assertSame(AfijoDeBotin.FESTIN, config.afijoDeJefe("minecraft:husk"));
        // The skeleton is absent from the user's porMob yet still resolves to LLUVIA, so the user
        // map adds to the factory entries rather than replacing them.
        assertSame(AfijoDeBotin.LLUVIA, config.afijoDeJefe("minecraft:skeleton"));

        // Reading the file back shows what leer rewrote: unknown keys gone, the user's value kept,
        // and sections the user left out, such as valoresMaximos, filled in.
        JsonObject escrito = leerJson(ruta);
        assertFalse(escrito.has("inventada"));
        assertFalse(escrito.getAsJsonObject("afijosDeJefe").has("otra"));
        assertEquals("festin", escrito.getAsJsonObject("afijosDeJefe").getAsJsonObject("porMob").get("minecraft:husk").getAsString());
        assertTrue(escrito.has("valoresMaximos"));
    }

    @Test
    void unArchivoInvalidoNoSeTocaYLaConfigQueda() throws Exception {
        Path ruta = carpeta.resolve("sydalin.json");
        // Three distinct failures: a value out of range, a JSON array where an object is required,
        // and a porMob entry naming an id that is not a boss affix.
        for (String malo : new String[] {"{\"nivelMaximo\": 0}", "[1, 2]", "{\"afijosDeJefe\": {\"porMob\": {\"minecraft:zombie\": \"afilado\"}}}"}) {
            Files.writeString(ruta, malo);
            assertThrows(RuntimeException.class, () -> ArchivoDeConfiguracion.leer(ruta));
            // The content must match the bad text exactly, so a failed read never overwrites the
            // user's file with defaults.
            assertEquals(malo, Files.readString(ruta));
        }
        Configuracion enUso = SydaLin.config();
        // Built from the active config's nested parts so that only the scalar arguments differ;
        // usar is expected to reject it.
        Configuracion invalida = new Configuracion(1, 100, 20, 40, 0.02, 0.0008, 0.1, 2, true, "epica",
                enUso.afijosDeJefe(), enUso.rarezas(), enUso.pesosDeTipo(), 20, true, "epica",
                enUso.valoresMaximos(), 4, "fr_fr");
        assertThrows(IllegalArgumentException.class, () -> SydaLin.usar(invalida));
        // assertSame checks identity, so the rejected config was not installed, not even briefly.
        assertSame(enUso, SydaLin.config());
    }
}
