package com.sydalin;

import com.sydalin.mixin.FlechaAccessor;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Efectos ofensivos de los objetos con afijos: flechas, tridentes y golpes.
 */
public final class Efectos {

    private Efectos() {}

    /** Potencia una flecha que dispara un jugador según los afijos del arma que la disparó. */
    public static void alDisparar(Entity entidad, ServerLevel nivel) {
        // ThrownTrident is also an AbstractArrow, so it has to be excluded explicitly.
        if (!(entidad instanceof AbstractArrow flecha) || entidad instanceof ThrownTrident) {
            return; // Los tridentes van por danioDelTridente.
        }
        if (!(flecha.getOwner() instanceof ServerPlayer jugador)) {
            return;
        }
        // The marker stops Certero's multiplier and the ignition from stacking if the same arrow
        // passes through here again.
        if (flecha.getAttached(SydaLin.FLECHA_POTENCIADA) != null) {
            return; // Ya potenciada.
        }
        ItemStack arma = flecha.getWeaponItem();
        ObjetoConAfijos objeto = ObjetoConAfijos.de(arma);
        if (objeto == null) {
            // Sin arma con afijos: solo cuenta Lluvia.
            if (EfectosDeJefe.valor(jugador, AfijoDeBotin.LLUVIA) > 0) {
                // The arrow is marked even when only Lluvia applies, so the boss effect is not
                // repeated.
                flecha.setAttached(SydaLin.FLECHA_POTENCIADA, true);
                EfectosDeJefe.alDisparar(flecha, jugador, nivel);
            }
            return;
        }
        // The arrow is marked before the effects are applied, for the same reason.
        flecha.setAttached(SydaLin.FLECHA_POTENCIADA, true);

        // Certero: más daño base.
        double certero = objeto.valor(AfijoDeBotin.CERTERO);
        if (certero > 0) {
            // This multiplies the current base damage. For example, 2.0 with Certero at 0.40 gives
            // 2.8.
            flecha.setBaseDamage(((FlechaAccessor) flecha).sydalin$danioBase() * (1 + certero));
        }
        // Ardiente: la flecha sale prendida.
        double fuego = objeto.valor(AfijoDeBotin.ARDIENTE);
        if (fuego > 0) {
            flecha.igniteForSeconds((float) fuego);
        }
        EfectosDeJefe.alDisparar(flecha, jugador, nivel);
    }

    /**
     * Certero aplicado al daño del tridente lanzado.
     */
    public static float danioDelTridente(ThrownTrident tridente, float danio) {
        ObjetoConAfijos objeto = ObjetoConAfijos.de(tridente.getWeaponItem());
        // For example, 8 damage with Certero at 0.40 gives 11.2.
        return objeto == null ? danio : (float) (danio * (1 + objeto.valor(AfijoDeBotin.CERTERO)));
    }

    /**
     * Lo que hacen las armas con afijos cuando un jugador pega: Vampírico y Ardiente.
     */
    public static void alPegar(LivingEntity herido, DamageSource fuente, float danioBase, float danio, boolean bloqueado) {
        // Blocked hits and hits with no damage trigger neither healing nor fire.
        if (bloqueado || danio <= 0) {
            return;
        }
        // Hurting yourself does not heal you.
        if (!(fuente.getEntity() instanceof ServerPlayer jugador) || jugador == herido) {
            return;
        }

        ItemStack arma = armaDelGolpe(jugador, fuente);
        ObjetoConAfijos objeto = ObjetoConAfijos.de(arma);
        if (objeto == null) {
            return;
        }

        // Vampírico: cura una parte del daño hecho.
        double robo = objeto.valor(AfijoDeBotin.VAMPIRICO);
        if (robo > 0 && jugador.isAlive()) {
            // For example, 10 damage with Vampírico at 0.08 heals 0.8.
            jugador.heal((float) (danio * robo));
        }

        // Ardiente: prende solo en golpe directo o con tridente (las flechas ya salen prendidas).
        double fuego = objeto.valor(AfijoDeBotin.ARDIENTE);
        // The trident case works because armaDelGolpe() takes the ThrownTrident branch as an
        // AbstractArrow.
        boolean prende = fuente.getDirectEntity() == jugador
                || fuente.getDirectEntity() instanceof ThrownTrident;
        if (fuego > 0 && prende && herido.isAlive()) {
            herido.igniteForSeconds((float) fuego);
            if (herido.level() instanceof ServerLevel nivel) {
                nivel.sendParticles(ParticleTypes.FLAME, herido.getX(), herido.getY(0.5), herido.getZ(), 6, 0.3, 0.4, 0.3, 0.01);
            }
        }
    }

    /** El arma del golpe: la mano principal en cuerpo a cuerpo, o el arma que disparó la flecha; si no, null. */
    @Nullable
    private static ItemStack armaDelGolpe(ServerPlayer jugador, DamageSource fuente) {
        // When the direct entity is the player, the hit is melee.
        if (fuente.getDirectEntity() == jugador) {
            return jugador.getMainHandItem();
        }
        if (fuente.getDirectEntity() instanceof AbstractArrow flecha) {
            return flecha.getWeaponItem();
        }
        // Any other direct entity gives no weapon.
        return null;
    }
}
