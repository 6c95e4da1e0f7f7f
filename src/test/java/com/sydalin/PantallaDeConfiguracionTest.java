/*
 * Exercises the mod's configuration screen, opened through the Mod Menu entrypoint, against the
 * real sydalin.json. The file is flattened into dotted leaf paths in file order, and control finds
 * a leaf's widget only by its position among widgets of the same kind. Each test edits, saves or
 * cancels, then checks the shown screen, SydaLin.config() and the file text.
 */
package com.sydalin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** La pantalla de configuración, abierta por el menú de mods sobre el archivo del mod. */
class PantallaDeConfiguracionTest {
    private static final Minecraft CLIENTE = Minecraft.getInstance();
    private final Path archivo = FabricLoader.getInstance().getConfigDir().resolve("sydalin.json");
    /**
     * Placeholder parent, so assertSame shows where save or cancel returned.
     */
    private final Screen anterior = new Screen(Component.literal("Mods")) { };
    /**
     * Ordered leaves; control and the first test depend on file order.
     */
    private final Map<String, JsonPrimitive> hojas = new LinkedHashMap<>();
    private String original;
    private Screen pantalla;

    @BeforeEach
    void abrir() throws Exception {
        // Kept so restaurar writes back the exact text and the refused save can be compared with
        // it.
        original = Files.readString(archivo);
        recorrer(JsonParser.parseString(original).getAsJsonObject(), "");
        CLIENTE.gui.setScreen(anterior);
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).getFirst();
        CLIENTE.gui.setScreen(api.getModConfigScreenFactory().create(anterior));
        pantalla = CLIENTE.gui.screen();
    }

    @AfterEach
    void restaurar() throws Exception {
        // Restores the file and resets the live config, since saving changes both.
        Files.writeString(archivo, original);
        SydaLin.usar(Configuracion.POR_DEFECTO);
        CLIENTE.gui.setScreen(null);
        CLIENTE.setSingleplayerServer(null);
    }

    @Test
    void unControlPorOpcionYGuardarEscribeYRecarga() throws Exception {
        // Leaf kinds in file order must match control kinds in screen order, after dropping kind
        // -1 widgets such as save, cancel and message text.
        assertEquals(hojas.values().stream().map(PantallaDeConfiguracionTest::clase).toList(),
                pantalla.children().stream().map(PantallaDeConfiguracionTest::clase).filter(c -> c >= 0).toList());

        EditBox nivel = (EditBox) control("nivelMaximo");
        // Non-numeric text turns the box to its error colour and disables save.
        nivel.setValue("cien");
        assertEquals(0xFFFF5555, nivel.getTextColor());
        assertFalse(boton(0).active);
        nivel.setValue("150");
        ((CycleButton<?>) control("botinDeJefe")).onPress();
        boton(0).onPress();

        // A good save returns to the parent, reloads the live config and writes the file.
        assertSame(anterior, CLIENTE.gui.screen());
        assertEquals(150, SydaLin.config().nivelMaximo());
        assertFalse(SydaLin.config().botinDeJefe());
        assertTrue(Files.readString(archivo).contains("\"nivelMaximo\": 150,"));
    }

    @Test
    void unValorRechazadoDevuelveElArchivoYCancelarVuelve() throws Exception {
        ((EditBox) control("nivelMaximo")).setValue("0");
        // Zero is a whole number but below the minimum of 1, so the save is refused.
        boton(0).onPress();

        // Refused: the screen stays, the file is unchanged and the live value stays 100.
        assertSame(pantalla, CLIENTE.gui.screen());
        assertEquals(original, Files.readString(archivo));
        assertEquals(100, SydaLin.config().nivelMaximo());
        assertEquals(List.of("Not saved:", "• nivelMaximo tiene que ser 1 o más"), pantalla.children().stream()
                .filter(w -> w instanceof MultiLineTextWidget).map(w -> w.getMessage().getString()).toList());

        boton(1).onPress();
        assertSame(anterior, CLIENTE.gui.screen());
    }

    @Test
    void numerosConComaOPuntoEnterosEnterosYLoIntactoConSuForma() throws Exception {
        // Saving is also checked with a singleplayer server present.
        CLIENTE.setSingleplayerServer(new MinecraftServer());
        EditBox nivel = (EditBox) control("nivelMaximo");
        // 2.5 is not whole, so save is disabled; 150.0 is whole and saved as 150.
        nivel.setValue("2.5");
        assertFalse(boton(0).active);
        nivel.setValue("150.0");
        ((EditBox) control("multiplicadorCampeon")).setValue("3,5");
        // The comma in 3,5 is read as a decimal point.
        boton(0).onPress();

        assertEquals(150, SydaLin.config().nivelMaximo());
        assertEquals(3.5, SydaLin.config().multiplicadorCampeon());
        String escrito = Files.readString(archivo);
        // An untouched value keeps its exponent form 8.0E-4 in the written file.
        assertTrue(escrito.contains("\"nivelMaximo\": 150,") && escrito.contains("\"chancePorNivel\": 8.0E-4,"));
    }

    /**
     * Example: {"a":{"b":1}} stores key a.b; any non-object value must be a primitive, or
     * getAsJsonPrimitive throws.
     */
    private void recorrer(JsonObject objeto, String prefijo) {
        objeto.entrySet().forEach(e -> {
            if (e.getValue().isJsonObject()) {
                recorrer(e.getValue().getAsJsonObject(), prefijo + e.getKey() + ".");
            } else {
                hojas.put(prefijo + e.getKey(), e.getValue().getAsJsonPrimitive());
            }
        });
    }

    /** 0 interruptor, 1 desplegable, 2 caja de número; -1 lo demás. */
    private static int clase(Object o) {
        return switch (o) {
            case JsonPrimitive p -> p.isBoolean() ? 0 : p.isString() ? 1 : 2;
            // Only a Boolean-valued CycleButton is a switch; plain Buttons fall to -1.
            case CycleButton<?> c -> c.getValue() instanceof Boolean ? 0 : 1;
            case EditBox e -> 2;
            default -> -1;
        };
    }

    /** La n-ésima hoja de una clase en el archivo tiene el n-ésimo control de esa clase. */
    private AbstractWidget control(String ruta) {
        int clase = clase(hojas.get(ruta));
        List<String> rutas = hojas.keySet().stream().filter(r -> clase(hojas.get(r)) == clase).toList();
        // Example: if nivelMaximo is the second numeric leaf, it gets the second EditBox.
        return pantalla.children().stream().filter(w -> clase(w) == clase).toList().get(rutas.indexOf(ruta));
    }

    /** 0 guardar, 1 cancelar. */
    private Button boton(int cual) {
        return (Button) pantalla.children().stream().filter(w -> w instanceof Button).toList().get(cual);
    }
}
