package com.sydalin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.lang.reflect.RecordComponent;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** El mod, arrancado por ArranqueDePruebas como lo arranca el cargador, queda en marcha. */
class ArranqueTest {

    @Test
    void elArranqueEscribeLaConfigYDejaElComandoYLosOyentes() throws Exception {
        String archivo = Files.readString(FabricLoader.getInstance().getConfigDir().resolve("sydalin.json"));
        assertEquals(Arrays.stream(Configuracion.class.getRecordComponents()).map(RecordComponent::getName)
                .collect(Collectors.toSet()), JsonParser.parseString(archivo).getAsJsonObject().keySet());

        // Bloodmoon & Bosses (BloodmoonDePrueba) está en el class path: el mod usa sus niveles.
        assertTrue(NivelDelMob.conBloodmoon());

        // El comando /sydalin, registrado al crear el servidor, da el objeto pedido.
        Mundo mundo = new Mundo();
        ServerPlayer jugador = mundo.jugador;
        mundo.comando(jugador, "/sydalin generar 50 legendaria armadura festin");
        ItemStack armadura = jugador.getInventory().objetos().getFirst();

        // El oyente de AFTER_DEATH: con Festín puesto, matar a un zombi cura al jugador.
        jugador.setItemSlot(armadura.get(DataComponents.EQUIPPABLE).slot(), armadura);
        jugador.setHealth(1);
        new Zombie(mundo.nivel).hurtServer(mundo.nivel, mundo.nivel.damageSources().playerAttack(jugador), 1000);
        assertTrue(jugador.getHealth() > 1);
    }
}
