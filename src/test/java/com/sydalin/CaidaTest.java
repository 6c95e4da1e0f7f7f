/*
 * Kills mobs in a Mundo test world with hurtServer and inspects the ItemEntity objects left in the
 * level. The tests check when loot drops, at what level and rarity, and which glow and chat notice
 * come with it. Two sources of level are covered: distance from spawn through
 * NivelDelMob.porDistancia when Bloodmoon is switched off, and the level, boss flag and affix
 * attached through BloodmoonDePrueba's attachment types. Tests change global state through
 * Mundo.usarConfig and usarBloodmoon, and restaurar resets both after each test so that test order
 * does not matter.
 */
package com.sydalin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** El botín que cae cuando un jugador mata a un mob, por distancia o con Bloodmoon & Bosses. */
class CaidaTest {
    /**
     * JUnit builds a new instance per test by default, so each test gets its own world and player.
     */
    private final Mundo mundo = new Mundo();
    /**
     * A player attack by mundo.jugador, the damage source that counts as a player kill.
     */
    private final DamageSource golpe = mundo.nivel.damageSources().playerAttack(mundo.jugador);

    @AfterEach
    void restaurar() {
        SydaLin.usar(Configuracion.POR_DEFECTO);
        NivelDelMob.usarBloodmoon(true);
    }

    /** El juego mata al mob; devuelve los objetos tirados en el mundo. */
    private List<ItemEntity> matar(Mob mob, DamageSource fuente) {
        // 1000 damage is far above a zombie's or cow's health, so the mob dies in this one call.
        mob.hurtServer(mundo.nivel, fuente, 1000);
        // Returns every ItemEntity in the level, including drops from earlier kills in the same
        // test, so counts accumulate across calls.
        return mundo.nivel.entidades().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }

    /**
     * Makes a mob look like a Bloodmoon mob at level 40, with the given boss flag and affix id
     * (null for none).
     */
    private static <M extends Mob> M deBloodmoon(M mob, boolean jefe, String afijo) {
        mob.setAttached(BloodmoonDePrueba.NIVEL, 40);
        mob.setAttached(BloodmoonDePrueba.JEFE, jefe);
        mob.setAttached(BloodmoonDePrueba.AFIJO, afijo);
        return mob;
    }

    @Test
    void unJugadorMataUnZombiLejosYCaeUnObjetoConAfijos() throws Exception {
        NivelDelMob.usarBloodmoon(false);
        // Chance base and maximum at 1 make a drop certain, and weight 0 on rara, epica and
        // legendaria leaves magica as the only rarity.
        Mundo.usarConfig("""
                {"chanceBase": 1, "chanceMaxima": 1,
                 "rarezas": {"rara": {"peso": 0}, "epica": {"peso": 0}, "legendaria": {"peso": 0}}}""");
        Zombie zombi = new Zombie(mundo.nivel);
        // 5000 blocks out gives level 51 here; the points in the last test all fit one level per
        // 100 blocks plus one.
        zombi.setPos(5000, 64, 0);
        List<ItemEntity> caidos = matar(zombi, golpe);
        assertEquals(1, caidos.size());
        ItemEntity caido = caidos.getFirst();
        assertEquals(zombi.position(), caido.position());
        ObjetoConAfijos objeto = ObjetoConAfijos.de(caido.getItem());
        assertEquals(51, objeto.nivel());
        assertEquals(Rareza.MAGICA, objeto.rareza());
        assertEquals(1, objeto.afijos().size());
        // A magic item neither glows nor sends a chat notice.
        assertFalse(caido.hasGlowingTag());
        assertTrue(mundo.jugador.mensajes().isEmpty());
    }

    @Test
    void sinChanceSinJugadorSinDropsOConUnaVacaNoCaeNada() throws Exception {
        NivelDelMob.usarBloodmoon(false);
        Mundo.usarConfig("{\"chanceBase\": 0, \"chancePorNivel\": 0}");
        // Only the final list is asserted empty, but since matar returns every item in the level,
        // the check covers all five kills: zero chance, magic damage and the void (no player), a
        // cow without a level, and the MOB_DROPS rule turned off.
        matar(new Zombie(mundo.nivel), golpe);
        Mundo.usarConfig("{\"chanceBase\": 1, \"chanceMaxima\": 1}");
        matar(new Zombie(mundo.nivel), mundo.nivel.damageSources().magic());
        matar(new Zombie(mundo.nivel), mundo.nivel.damageSources().fellOutOfWorld());
        matar(new Cow(mundo.nivel), golpe);
        mundo.nivel.getGameRules().set(GameRules.MOB_DROPS, false);
        assertTrue(matar(new Zombie(mundo.nivel), golpe).isEmpty());
    }

    @Test
    void unObjetoEpicoBrillaYAvisaAlJugadorEnSuIdioma() throws Exception {
        NivelDelMob.usarBloodmoon(false);
        // La mágica no puede tener peso 0; con el menor peso posible sale la épica.
        Mundo.usarConfig("""
                {"chanceBase": 1, "chanceMaxima": 1, "rarezas": {"magica": {"peso": 4.9E-324},
                 "rara": {"peso": 0}, "epica": {"nivelMinimo": 1}, "legendaria": {"peso": 0}}}""");
        // A second player whose client language is es_ar; being the attacker, this player receives
        // the notice instead of mundo.jugador.
        ServerPlayer jugador = mundo.jugador("es_ar", 0);
        ItemEntity caido = matar(new Zombie(mundo.nivel), mundo.nivel.damageSources().playerAttack(jugador)).getFirst();
        assertEquals(Rareza.EPICA, ObjetoConAfijos.de(caido.getItem()).rareza());
        assertTrue(caido.hasGlowingTag());
        assertEquals("¡Cayó un objeto épico!", Mundo.ultimoMensaje(jugador));
    }

    @Test
    void unJefeSueltaAlMenosSuRarezaConSuAfijoYSuAviso() throws Exception {
        // Boss affix chance 1 makes the affix certain; the mob gets no affix attachment, yet the
        // item carries FESTIN, the one the config gives this mob.
        Mundo.usarConfig("{\"afijosDeJefe\": {\"chance\": 1}}");
        // En el nivel 40 la épica no sale sola (nivelMinimo 50), pero es la rareza de jefe.
        ItemEntity caido = matar(deBloodmoon(new Zombie(mundo.nivel), true, null), golpe).getFirst();
        ObjetoConAfijos objeto = ObjetoConAfijos.de(caido.getItem());
        // The level comes from the attachment (40), not from the distance to spawn.
        assertEquals(40, objeto.nivel());
        assertEquals(Rareza.EPICA, objeto.rareza());
        assertTrue(objeto.afijos().containsKey(AfijoDeBotin.FESTIN));
        assertTrue(caido.hasGlowingTag());
        // mundo.jugador reads English, and the boss notice is red.
        Component aviso = mundo.jugador.mensajes().getLast();
        assertEquals("Boss loot dropped!", aviso.getString());
        assertEquals(ChatFormatting.RED, aviso.getStyle().getColor());
    }

    @Test
    void losCampeonesMultiplicanLaChanceLasVacasSueltanYSinNivelNada() throws Exception {
        // With a 0.5 cap, one drop is asserted without fail, so the champion multiplier of 2 must
        // lift the chance to 1 after the cap is applied.
        Mundo.usarConfig("{\"chanceBase\": 0.5, \"chanceMaxima\": 0.5, \"multiplicadorCampeon\": 2}");
        assertEquals(1, matar(deBloodmoon(new Zombie(mundo.nivel), false, "fuerte"), golpe).size());
        // Multiplier 0 stops the champion from dropping, and a zombie with no Bloodmoon level
        // drops nothing, so the count stays at 1.
        Mundo.usarConfig("{\"chanceBase\": 1, \"chanceMaxima\": 1, \"multiplicadorCampeon\": 0}");
        matar(deBloodmoon(new Zombie(mundo.nivel), false, "fuerte"), golpe);
        assertEquals(1, matar(new Zombie(mundo.nivel), golpe).size());
        // A cow with a Bloodmoon level does drop, raising the accumulated count to 2.
        assertEquals(2, matar(deBloodmoon(new Cow(mundo.nivel), false, null), golpe).size());
    }

    @Test
    void elNivelSaleDeLaDistanciaConExtrasEnElNetherYElEnd() throws Exception {
        Configuracion config = Configuracion.POR_DEFECTO;
        MinecraftServer servidor = mundo.servidor;
        // Spawn moves to (1000, 64, 0); the height difference does not count, since (1000, 0, 0)
        // is level 1.
        servidor.setRespawnData(new MinecraftServer.RespawnData(new BlockPos(1000, 64, 0)));
        assertEquals(1, NivelDelMob.porDistancia(mundo.nivel, new BlockPos(1000, 0, 0), config));
        // 250 blocks from spawn: 1 + 2 = 3.
        assertEquals(3, NivelDelMob.porDistancia(mundo.nivel, new BlockPos(1000, 0, 250), config));
        // Nether: 150 × 8 = 1200, a 200 del spawn, más 20.
        assertEquals(23, NivelDelMob.porDistancia(servidor.getLevel(Level.NETHER), new BlockPos(150, 0, 0), config));
        // End: desde su origen, más 40.
        assertEquals(46, NivelDelMob.porDistancia(servidor.getLevel(Level.END), new BlockPos(300, 0, 400), config));
        // A million blocks out is held at the default maximum of 100.
        assertEquals(100, NivelDelMob.porDistancia(mundo.nivel, new BlockPos(1000000, 0, 0), config));
        // An End extra of -100 at the End origin would give 1 - 100; the result is held at 1.
        Configuracion negativo = Mundo.usarConfig("{\"extraEnd\": -100}");
        assertEquals(1, NivelDelMob.porDistancia(servidor.getLevel(Level.END), BlockPos.ZERO, negativo));
    }
}
