package com.sydalin;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.gamerules.GameRules;

import org.jspecify.annotations.Nullable;

/** Decide qué deja caer un mob al morir y avisa cuando es algo realmente bueno. */
public final class Caida {
	private Caida() {
	}

	/**
	 * La rareza del objeto si tiene que caer algo, o null si no.
	 *
	 * Un mob sin nivel no suelta nada. Un jefe, con el botín de jefe activo, suelta siempre con al
	 * menos la rareza de jefe configurada (épica si no es válida). Los demás sueltan con la chance
	 * de su nivel, multiplicada si son campeones.
	 */
	public static @Nullable Rareza sortear(Mob mob, Configuracion config, RandomSource random) {
		Integer nivel = NivelDelMob.nivel(mob, config);
		if (nivel == null) {
			return null;
		}
		if (config.botinDeJefe() && NivelDelMob.esJefe(mob)) {
			Rareza minima = Rareza.porId(config.rarezaDeJefe());
			// An invalid or missing rarezaDeJefe falls back to EPICA instead of failing the drop.
			return GeneradorDeBotin.elegirRareza(config, nivel, minima == null ? Rareza.EPICA : minima, random);
		}
		double chance = config.chance(nivel) * (NivelDelMob.esCampeon(mob) ? config.multiplicadorCampeon() : 1);
		// nextDouble is in [0, 1), so a chance of 0 never drops and a chance of 1 or more always
		// drops. For example, a chance of 0.2 multiplied by a champion multiplier of 5 gives a
		// certain drop.
		if (random.nextDouble() >= chance) {
			return null;
		}
		return GeneradorDeBotin.elegirRareza(config, nivel, random);
	}

	/** El afijo de jefe si el mob es un jefe y le toca, o null si no. */
	public static @Nullable AfijoDeBotin afijoDeJefe(Mob mob, Configuracion config, RandomSource random) {
		// This is negated rather than written as "<" so it mirrors the drop check. A chance of 0
		// never gives a boss affix and a chance of 1 always does.
		if (NivelDelMob.esJefe(mob) && !(random.nextDouble() >= config.afijosDeJefe().chance())) {
			return config.afijoDeJefe(BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).toString());
		}
		return null;
	}

	/** Sortea y suelta un objeto cuando muere un mob. */
	public static void alMorir(LivingEntity muerto, DamageSource fuente) {
		if (!(muerto instanceof Mob mob) || !(mob.level() instanceof ServerLevel level)) {
			return;
		}
		// Sin Bloodmoon solo sueltan botín los Enemy.
		if (!NivelDelMob.conBloodmoon() && !(mob instanceof Enemy)) {
			return;
		}
		// Solo si lo mató un jugador y los drops de mobs están activos.
		Player jugador = mob.getLastHurtByPlayer();
		// Kills without a player attacker, and worlds with mob drops disabled, produce nothing.
		if (jugador == null || !level.getGameRules().get(GameRules.MOB_DROPS)) {
			return;
		}

		Configuracion config = SydaLin.config();
		// Sortear, afijoDeJefe and elegirTipo draw from this random in this order. Reordering them
		// changes which results a given seed produces.
		RandomSource random = mob.getRandom();
		Rareza rareza = sortear(mob, config, random);
		if (rareza == null) {
			return;
		}
		Integer nivel = NivelDelMob.nivel(mob, config);
		// This is rolled whenever the mob is a boss, whether or not botinDeJefe is on, but only
		// after sortear has decided something drops.
		AfijoDeBotin deJefe = afijoDeJefe(mob, config, random);
		ItemStack objeto = GeneradorDeBotin.generar(config, nivel == null ? 1 : nivel, rareza,
				GeneradorDeBotin.elegirTipo(config, random), deJefe, random);
		// spawnAtLocation can return null, so both notice branches check soltado.
		ItemEntity soltado = mob.spawnAtLocation(level, objeto);

		// Con afijo de jefe, o de rareza épica o mejor, el objeto brilla y se avisa al jugador.
		if (soltado != null && deJefe != null) {
			soltado.setGlowingTag(true);
			level.playSound(null, mob.blockPosition(), SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1f, 0.8f);
			if (jugador instanceof ServerPlayer servidor) {
				servidor.sendSystemMessage(Idioma.tr(servidor, "sydalin.aviso.jefe").withStyle(ChatFormatting.RED), true);
			}
		} else if (soltado != null && rareza.compareTo(Rareza.EPICA) >= 0) {
			soltado.setGlowingTag(true);
			level.playSound(null, mob.blockPosition(),
					rareza == Rareza.LEGENDARIA ? SoundEvents.UI_TOAST_CHALLENGE_COMPLETE : SoundEvents.PLAYER_LEVELUP,
					SoundSource.PLAYERS, 1f, 1.2f);
			if (jugador instanceof ServerPlayer servidor) {
				servidor.sendSystemMessage(Idioma.tr(servidor, rareza.claveDelAviso()).withStyle(rareza.color()), true);
			}
		}
	}
}
