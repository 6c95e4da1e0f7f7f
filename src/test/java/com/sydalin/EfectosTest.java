/*
 * Tests weapon affixes and boss affixes in real combat inside a Mundo world. Items are built with
 * GeneradorDeBotin.armar at exact affix values and equipped. Damage then goes through hurtServer,
 * arrows and tridents, or direct calls to Efectos.alPegar and EfectosDeJefe.alPegar. Health before
 * and after, measured by perdida, is the main check, and fire, wither, attachments and position
 * cover the side effects. The cases cover the attacker's gear, the wounded's gear, the Vacío
 * cooldown advanced with nivel.avanzar, and situations where nothing should fire.
 */
package com.sydalin;

import static com.sydalin.AfijoDeBotin.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sydalin.mixin.FlechaAccessor;

import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** Afijos de armas y de jefe en combate, por los eventos del juego y los mixins tejidos. */
class EfectosTest {
    private final Mundo mundo = new Mundo();
    private final ServerLevel nivel = mundo.nivel;
    private final DamageSources fuentes = nivel.damageSources();

    @Test
    void lasArmasConAfijosPotencianFlechaTridenteYGolpe() {
        ServerPlayer jugador = mundo.jugador;
        // CERTERO 0.5 raises base damage by half and ARDIENTE sets things on fire.
        ItemStack arco = con(Items.BOW, Map.of(CERTERO, 0.5, ARDIENTE, 3.0));
        Arrow flecha = new Arrow(nivel, jugador, new ItemStack(Items.ARROW), arco);
        nivel.addFreshEntity(flecha);
        // The arrow's base damage of 2.0, read through the mixin accessor, becomes 2.0 × 1.5 =
        // 3.0.
        assertEquals(2.0 * 1.5, ((FlechaAccessor) flecha).sydalin$danioBase(), 1e-9);
        assertTrue(flecha.isOnFire());

        // El 8 fijo del tridente pasa a 8 × 1,5 (el zombi no tiene armadura).
        Zombie blanco = new Zombie(nivel);
        new ThrownTrident(nivel, jugador, con(Items.TRIDENT, Map.of(CERTERO, 0.5))).onHitEntity(blanco);
        // 20 health minus 8 × 1.5 = 12 leaves 8.
        assertEquals(20 - 8 * 1.5F, blanco.getHealth(), 1e-4);

        jugador.setItemSlot(EquipmentSlot.MAINHAND, con(Items.IRON_SWORD, Map.of(VAMPIRICO, 0.25, ARDIENTE, 3.0)));
        jugador.setHealth(10);
        Zombie zombi = new Zombie(nivel);
        // hecho is the damage the zombie actually lost, and VAMPIRICO 0.25 heals a quarter of
        // that, starting from 10.
        float hecho = perdida(zombi, fuentes.playerAttack(jugador), 8);
        assertEquals(10 + hecho * 0.25F, jugador.getHealth(), 1e-4);
        assertTrue(zombi.isOnFire());
    }

    @Test
    void losAfijosDeJefeDelAtacanteCuranMarchitanRompenArmaduraYDisparanDoble() {
        ServerPlayer jugador = vestido(Map.of(FESTIN, 0.25, MARCHITO, 3.0, VERDUGO, 0.5, LLUVIA, 1.0));
        jugador.setHealth(5);
        // Killing a cow heals nothing, while killing a zombie with FESTIN 0.25 adds 0.25 × 20 = 5,
        // taking health from 5 to 10.
        new Cow(nivel).hurtServer(nivel, fuentes.playerAttack(jugador), 1000);
        assertEquals(5, jugador.getHealth());
        new Zombie(nivel).hurtServer(nivel, fuentes.playerAttack(jugador), 1000);
        assertEquals(5 + 20 * 0.25F, jugador.getHealth(), 1e-4);

        Zombie zombi = new Zombie(nivel);
        zombi.hurtServer(nivel, fuentes.playerAttack(jugador), 1);
        // Effect amplifiers start at 0, so wither of level nivelDeMarchito has amplifier
        // nivelDeMarchito - 1.
        assertEquals(SydaLin.config().afijosDeJefe().nivelDeMarchito() - 1, zombi.getEffect(MobEffects.WITHER).getAmplifier());

        // Verdugo: el mismo golpe contra la misma armadura hace más que el de un jugador sin él.
        assertTrue(perdida(acorazado(), fuentes.playerAttack(jugador), 10)
                > perdida(acorazado(), fuentes.playerAttack(mundo.jugador), 10));

        // LLUVIA 1.0 turns one shot into two arrows; the extra arrow is marked FLECHA_POTENCIADA
        // and can only be picked up in creative.
        nivel.addFreshEntity(new Arrow(nivel, jugador, new ItemStack(Items.ARROW), new ItemStack(Items.BOW)));
        List<Arrow> flechas = nivel.entidades().stream().filter(Arrow.class::isInstance).map(Arrow.class::cast).toList();
        assertEquals(2, flechas.size());
        assertEquals(true, flechas.get(1).getAttached(SydaLin.FLECHA_POTENCIADA));
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, flechas.get(1).pickup);
    }

    @Test
    void losAfijosDeJefeDelHeridoCortanElDanioPrendenAlAgresorYBeben() {
        ServerPlayer jugador = vestido(Map.of(BRUTO, 0.5, LLAMARADA, 0.5, BREBAJE, 1.0));
        ServerPlayer comun = vestido(Map.of());
        Zombie zombi = new Zombie(nivel);
        jugador.igniteForSeconds(5);
        // Con Bruto y Llamarada a 0,5, el golpe y el fuego hacen lo que la mitad a quien no los tiene.
        assertEquals(perdida(comun, fuentes.mobAttack(zombi), 5), perdida(jugador, fuentes.mobAttack(zombi), 10), 1e-4);
        assertTrue(zombi.isOnFire());
        assertTrue(jugador.hasEffect(MobEffects.FIRE_RESISTANCE));
        assertEquals(perdida(comun, fuentes.onFire(), 2), perdida(jugador, fuentes.onFire(), 4), 1e-4);
    }

    @Test
    void vacioEsquivaElGolpeYNoOtraVezDentroDeSuPausa() {
        ServerPlayer jugador = vestido(Map.of(VACIO, 1.0));
        DamageSource golpe = fuentes.mobAttack(new Zombie(nivel));
        Vec3 antes = jugador.position();
        // The first hit is dodged completely and the player is teleported away.
        assertEquals(0, perdida(jugador, golpe, 4));
        assertNotEquals(antes, jugador.position());
        // A second hit inside the cooldown lands.
        assertTrue(perdida(jugador, golpe, 4) > 0);
        // Cooldown seconds × 20 ticks per second; once that time has passed, the next hit is
        // dodged again.
        nivel.avanzar(SydaLin.config().afijosDeJefe().segundosEntreTeletransportes() * 20L);
        assertEquals(0, perdida(jugador, golpe, 4));
    }

    @Test
    void soloCuentaEnSuLugarYNadaConGolpeBloqueadoNuloOPropio() {
        ServerPlayer jugador = mundo.jugador;
        // Una armadura con Festín en la mano no cura.
        jugador.setItemSlot(EquipmentSlot.MAINHAND, con(Items.DIAMOND_CHESTPLATE, Map.of(FESTIN, 1.0)));
        jugador.setHealth(5);
        new Zombie(nivel).hurtServer(nivel, fuentes.playerAttack(jugador), 1000);
        // Armour held in the main hand does not count, so FESTIN heals nothing.
        assertEquals(5, jugador.getHealth());

        jugador.setItemSlot(EquipmentSlot.CHEST, con(Items.DIAMOND_CHESTPLATE, Map.of(MARCHITO, 3.0, VACIO, 1.0)));
        jugador.setItemSlot(EquipmentSlot.MAINHAND, con(Items.IRON_SWORD, Map.of(ARDIENTE, 3.0, VAMPIRICO, 1.0)));
        Zombie zombi = new Zombie(nivel);
        // A zero-damage hit and then a fully blocked hit must trigger none of the affixes equipped
        // just above.
        zombi.hurtServer(nivel, fuentes.playerAttack(jugador), 0);
        zombi.bloqueando = true;
        zombi.hurtServer(nivel, fuentes.playerAttack(jugador), 4);
        // Un bloqueo parcial (el sustituto bloquea entero) tampoco.
        Efectos.alPegar(zombi, fuentes.playerAttack(jugador), 4, 4, true);
        EfectosDeJefe.alPegar(zombi, fuentes.playerAttack(jugador), 4, 4, true);
        // Health still at 5 shows that VAMPIRICO 1.0 healed nothing from the zero, blocked or
        // partly blocked hits.
        assertEquals(5, jugador.getHealth());
        assertFalse(zombi.isOnFire() || zombi.hasEffect(MobEffects.WITHER));

        // Pegarse a sí mismo: sin esquivar, sin curarse, sin prenderse ni marchitarse.
        jugador.hurtServer(nivel, fuentes.playerAttack(jugador), 4);
        // The self-hit does hurt, but the player's own gear does not dodge, heal, burn or wither
        // them.
        assertTrue(jugador.getHealth() < 5);
        assertFalse(jugador.isOnFire() || jugador.hasEffect(MobEffects.WITHER));

        zombi.bloqueando = false;
        // Control case: the same gear on an unblocked hit does ignite and wither, so the earlier
        // negatives come from the blocking and not from the gear.
        zombi.hurtServer(nivel, fuentes.playerAttack(jugador), 4);
        assertTrue(zombi.isOnFire() && zombi.hasEffect(MobEffects.WITHER));
    }

    private static ItemStack con(Item base, Map<AfijoDeBotin, Double> afijos) {
        // A level 10 epic item carrying exactly the given affix values.
        return GeneradorDeBotin.armar(new ItemStack(base), new ObjetoConAfijos(10, Rareza.EPICA, afijos), null);
    }

    /** Un jugador nuevo con una pechera de diamante con esos afijos puesta. */
    private ServerPlayer vestido(Map<AfijoDeBotin, Double> afijos) {
        ServerPlayer jugador = mundo.jugador("en_us", 0);
        jugador.setItemSlot(EquipmentSlot.CHEST, con(Items.DIAMOND_CHESTPLATE, afijos));
        return jugador;
    }

    private Zombie acorazado() {
        Zombie zombi = new Zombie(nivel);
        zombi.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.DIAMOND_CHESTPLATE));
        return zombi;
    }

    /**
     * Actual health lost after armour and affix adjustments, rather than the damage requested.
     */
    private float perdida(LivingEntity herido, DamageSource fuente, float danio) {
        float antes = herido.getHealth();
        herido.hurtServer(nivel, fuente, danio);
        return antes - herido.getHealth();
    }
}
