/*
 * Drives the /sydalin command tree, both through Mundo.comando as a player and through the
 * server's dispatcher directly. It checks what generar puts in the inventory, its errors for
 * unknown ids, and how it handles players without permission and the console. It also covers tab
 * completion and recargar reloading sydalin.json from the Fabric config folder. The recargar test
 * rewrites that shared file, so it restores both the file and POR_DEFECTO in finally.
 */
package com.sydalin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.suggestion.Suggestion;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

/** Los comandos /sydalin generar y /sydalin recargar, escritos por un jugador. */
class ComandoBotinTest {
    private final Mundo mundo = new Mundo();
    private final ServerPlayer jugador = mundo.jugador;

    @Test
    void generarDaElObjetoPedido() {
        // Arguments in order: level, rarity, item type, boss affix.
        mundo.comando(jugador, "/sydalin generar 30 epica armadura festin");
        var objeto = jugador.getInventory().objetos().getFirst();
        assertTrue(objeto.get(DataComponents.EQUIPPABLE).slot().isArmor());
        var afijos = ObjetoConAfijos.de(objeto);
        assertEquals(30, afijos.nivel());
        assertSame(Rareza.EPICA, afijos.rareza());
        // Tres de armadura y Festín.
        assertEquals(4, afijos.afijos().size());
        var nombre = objeto.getHoverName();
        // The boss affix supplies the name's suffix, and the epic rarity its colour.
        assertTrue(nombre.getString().endsWith(" of the Feast"));
        assertSame(ChatFormatting.LIGHT_PURPLE, nombre.getStyle().getColor());
        // The first two lore lines are rarity and level; affix lines follow them.
        assertEquals(List.of("Rarity: Epic", "Level 30"),
                objeto.get(DataComponents.LORE).lines().subList(0, 2).stream().map(Component::getString).toList());
        assertEquals("Generated " + nombre.getString(), Mundo.ultimoMensaje(jugador));
    }

    @Test
    void generarRechazaIdsDesconocidosANoOperadoresYALaConsola() {
        // An unknown rarity is reported together with the list of valid ids.
        mundo.comando(jugador, "/sydalin generar 5 dorada");
        assertEquals("Unknown rarity \"dorada\". Valid: magica, rara, epica, legendaria", Mundo.ultimoMensaje(jugador));
        // Rarity and type are valid here, so the failure is on "afilado" as a boss affix;
        // startsWith is used because the list of valid ids goes on.
        mundo.comando(jugador, "/sydalin generar 5 rara escudo afilado");
        assertTrue(Mundo.ultimoMensaje(jugador).startsWith("Unknown boss affix \"afilado\". Valid: festin, lluvia, "));
        // A player without permission gets the generic unknown-command error instead of a denial,
        // and neither inventory gains an item.
        var invitado = mundo.jugador("en_us", 0);
        mundo.comando(invitado, "/sydalin generar 5");
        assertEquals("Unknown or incomplete command", Mundo.ultimoMensaje(invitado));
        assertTrue(jugador.getInventory().objetos().isEmpty() && invitado.getInventory().objetos().isEmpty());

        // The console source has no player; its error goes to standard output, which is captured
        // by swapping System.out and restoring it before the assertion.
        var salida = System.out;
        var consola = new ByteArrayOutputStream();
        System.setOut(new PrintStream(consola, true));
        mundo.servidor.getCommands().performPrefixedCommand(mundo.servidor.createCommandSourceStack(), "/sydalin generar 5");
        System.setOut(salida);
        assertTrue(consola.toString().contains("A player is required"));
    }

    @Test
    void sugiereElArgumentoQueSeEstaEscribiendo() {
        var comandos = mundo.servidor.getCommands().getDispatcher();
        // Each case pairs partial input with the expected suggestions, in order, filtered by what
        // was typed of the last argument.
        for (String[] caso : new String[][] {{"5 le", "legendaria"}, {"5 rara a", "a_distancia armadura"}, {"5 rara escudo ll", "lluvia llamarada"}}) {
            var sugeridas = comandos.getCompletionSuggestions(comandos.parse("sydalin generar " + caso[0],
                    jugador.createCommandSourceStack())).join().getList().stream().map(Suggestion::getText).toList();
            assertEquals(List.of(caso[1].split(" ")), sugeridas);
        }
    }

    @Test
    void recargarTomaElArchivoYRechazaUnoRoto() throws Exception {
        var archivo = FabricLoader.getInstance().getConfigDir().resolve("sydalin.json");
        var antes = Files.readString(archivo);
        try {
            // A valid file first: reload succeeds and the new maximum level takes effect.
            Files.writeString(archivo, "{\"nivelMaximo\": 50}");
            mundo.comando(jugador, "/sydalin recargar");
            assertEquals("Config reloaded", Mundo.ultimoMensaje(jugador));
            var cambiada = SydaLin.config();
            assertEquals(50, cambiada.nivelMaximo());
            // Then an invalid one: the validation message reaches the player and the config from
            // the previous reload stays in use by identity.
            Files.writeString(archivo, "{\"nivelMaximo\": 0}");
            mundo.comando(jugador, "/sydalin recargar");
            assertEquals("Could not reload the config: nivelMaximo tiene que ser 1 o más", Mundo.ultimoMensaje(jugador));
            assertSame(cambiada, SydaLin.config());
        } finally {
            Files.writeString(archivo, antes);
            SydaLin.usar(Configuracion.POR_DEFECTO);
        }
    }
}
