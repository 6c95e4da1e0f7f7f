package com.sydalin;

import com.sydalin.mixin.FlechaAccessor;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

/**
 * Lo que añaden los afijos de jefe. Cada efecto lee el mayor valor del afijo entre las piezas que
 * el jugador lleva puestas.
 */
public final class EfectosDeJefe {
    private EfectosDeJefe() {
    }

    private static final int TICKS_POR_SEGUNDO = 20;

    /** Intentos de encontrar un destino válido para el teletransporte. */
    private static final int INTENTOS_DE_TELETRANSPORTE = 16;

    /** Tick de juego en que el jugador tomó su último brebaje. */
    public static final AttachmentType<Long> ULTIMO_BREBAJE =
            AttachmentRegistry.create(SydaLin.id("ultimo_brebaje"));

    /** Tick de juego del último teletransporte de [Vacío]. */
    public static final AttachmentType<Long> ULTIMO_TELETRANSPORTE =
            AttachmentRegistry.create(SydaLin.id("ultimo_teletransporte"));

    /**
     * El mayor valor de un afijo entre los objetos que la entidad lleva puestos donde se usan.
     */
    public static double valor(LivingEntity entidad, AfijoDeBotin afijo) {
        // Starting at zero means negative affix values never count, and an entity with no matching
        // piece gets 0, which every caller treats as the effect being off.
        double valor = 0.0;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = entidad.getItemBySlot(slot);
            ObjetoConAfijos objeto = ObjetoConAfijos.de(stack);
            // Solo cuenta el objeto que está en su propio lugar: una armadura en la mano no vale.
            if (objeto == null || slot != lugarDe(stack)) {
                continue;
            }
            valor = Math.max(valor, objeto.valor(afijo));
        }
        return valor;
    }

    /**
     * Dónde se usa el objeto: su ranura de armadura, la mano secundaria si bloquea ataques, o si no
     * la mano principal.
     */
    private static EquipmentSlot lugarDe(ItemStack stack) {
        // This choice of slot must match the slot group used in GeneradorDeBotin.ponerAtributos,
        // or an item's attributes and its boss effects would apply in different slots.
        Equippable equipable = stack.get(DataComponents.EQUIPPABLE);
        if (equipable != null && equipable.slot().isArmor()) {
            return equipable.slot();
        }
        return stack.has(DataComponents.BLOCKS_ATTACKS) ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
    }

    /** Festín: matar a un enemigo cura una parte de la salud máxima. */
    public static void alMorir(LivingEntity muerto, DamageSource fuente) {
        if (!(muerto instanceof Enemy)) {
            return;
        }
        if (!(fuente.getEntity() instanceof ServerPlayer jugador) || !jugador.isAlive()) {
            return;
        }
        double festin = valor(jugador, AfijoDeBotin.FESTIN);
        if (festin > 0.0) {
            // The heal is a fraction of max health: a value of 0.1 with 20 max health heals 2.
            jugador.heal((float) (jugador.getMaxHealth() * festin));
        }
    }

    /** Efectos tras un golpe: Marchito en quien lo recibe, Llamarada y Brebaje del jugador herido. */
    public static void alPegar(LivingEntity herido, DamageSource fuente, float danioBase, float danio, boolean bloqueado) {
        // Un golpe bloqueado o sin daño no activa nada.
        if (bloqueado || danio <= 0 || !(herido.level() instanceof ServerLevel level)) {
            return;
        }
        Configuracion.AfijosDeJefe config = SydaLin.config().afijosDeJefe();

        // Hitting yourself never applies Wither, and a target already dead gets nothing.
        if (fuente.getEntity() instanceof ServerPlayer atacante && atacante != herido && herido.isAlive()) {
            double marchito = valor(atacante, AfijoDeBotin.MARCHITO);
            if (marchito > 0) {
                herido.addEffect(
                        new MobEffectInstance(
                                MobEffects.WITHER, (int) Math.round(marchito * TICKS_POR_SEGUNDO), config.nivelDeMarchito() - 1),
                        atacante);
            }
        }
        if (!(herido instanceof ServerPlayer jugador) || !jugador.isAlive()) {
            return;
        }
        // The attacker must be alive and a different entity, so self-inflicted or projectile
        // damage never ignites anyone.
        if (fuente.getEntity() instanceof LivingEntity agresor
                && agresor != jugador
                && cuerpoACuerpo(fuente)
                && valor(jugador, AfijoDeBotin.LLAMARADA) > 0) {
            // Solo cuerpo a cuerpo, y enciende a quien pega.
            agresor.igniteForSeconds(config.segundosDeLlamarada());
        }

        double brebaje = valor(jugador, AfijoDeBotin.BREBAJE);
        // The cooldown is checked before the roll, and only a drink that happens records its time,
        // so a failed roll does not restart the wait. A value of 1 or more drinks on every hit
        // once the cooldown has passed.
        if (brebaje > 0 && libre(jugador, ULTIMO_BREBAJE, config.segundosEntreBrebajes(), level) && jugador.getRandom().nextDouble() < brebaje) {
            tomarBrebaje(jugador, level, config);
        }
    }

    /** Elige el brebaje según el apuro: fuego, agua o, si no, curación instantánea. */
    private static void tomarBrebaje(ServerPlayer jugador, ServerLevel level, Configuracion.AfijosDeJefe config) {
        // Fire takes priority over water. Instant health is the fallback when neither applies or
        // the resistance is already active.
        Holder<MobEffect> efecto = MobEffects.INSTANT_HEALTH;
        if (jugador.isOnFire() && !jugador.hasEffect(MobEffects.FIRE_RESISTANCE)) {
            efecto = MobEffects.FIRE_RESISTANCE;
        } else if (jugador.isUnderWater() && !jugador.hasEffect(MobEffects.WATER_BREATHING)) {
            efecto = MobEffects.WATER_BREATHING;
        }
        if (efecto.value().isInstantaneous()) {
            // Amplifier 0 with a factor of 1.0 gives the base instant-health amount, with no
            // source entity.
            efecto.value().applyInstantaneousEffect(level, null, null, jugador, 0, 1.0);
        } else {
            jugador.addEffect(new MobEffectInstance(efecto, config.segundosDeBrebaje() * TICKS_POR_SEGUNDO));
        }
        jugador.setAttached(ULTIMO_BREBAJE, level.getGameTime());
        level.playSound(null, jugador.blockPosition(), SoundEvents.WITCH_DRINK, SoundSource.PLAYERS, 1, 1);
    }

    /** Bruto y Llamarada: reducen el daño cuerpo a cuerpo y el de fuego que recibe el jugador. */
    public static float danioRecibido(LivingEntity herido, DamageSource fuente, float danio) {
        if (danio <= 0 || !(herido instanceof ServerPlayer jugador)) {
            return danio;
        }
        if (cuerpoACuerpo(fuente)) {
            // Clamping keeps the factor between 0 and 1, so a value above 1 gives 0 damage, never
            // negative. For example, 0.25 turns 8 damage into 6. A source that is both melee and
            // fire gets both reductions multiplied.
            danio *= (float) (1 - Mth.clamp(valor(jugador, AfijoDeBotin.BRUTO), 0, 1));
        }
        if (fuente.is(DamageTypeTags.IS_FIRE)) {
            danio *= (float) (1 - Mth.clamp(valor(jugador, AfijoDeBotin.LLAMARADA), 0, 1));
        }
        return danio;
    }

    /** Verdugo: reduce la armadura de la víctima frente al jugador que ataca. */
    public static float armaduraContra(DamageSource fuente, float armadura) {
        if (fuente.getEntity() instanceof ServerPlayer jugador) {
            // The same clamp applies here: a value of 0.3 turns 10 armor into 7.
            return armadura * (float) (1 - Mth.clamp(valor(jugador, AfijoDeBotin.VERDUGO), 0, 1));
        }
        return armadura;
    }

    /**
     * Vacío: con cierta probabilidad el jugador se teletransporta en vez de recibir el golpe.
     * Devuelve si el daño debe aplicarse.
     */
    public static boolean esquivar(LivingEntity herido, DamageSource fuente, float danio) {
        if (!(herido instanceof ServerPlayer jugador) || !(herido.level() instanceof ServerLevel level)) {
            return true;
        }
        // Solo se esquiva el daño que viene de otra entidad y que respeta la invulnerabilidad.
        if (fuente.getEntity() == null
                || fuente.getEntity() == jugador
                || fuente.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            return true;
        }
        Configuracion.AfijosDeJefe config = SydaLin.config().afijosDeJefe();
        double vacio = valor(jugador, AfijoDeBotin.VACIO);
        // As with the potion, the cooldown is checked before the roll, so a failed roll does not
        // start it.
        if (vacio <= 0
                || !libre(jugador, ULTIMO_TELETRANSPORTE, config.segundosEntreTeletransportes(), level)
                || jugador.getRandom().nextDouble() >= vacio) {
            return true;
        }
        // If no destination is found, the hit lands and the cooldown does not start.
        if (!teletransportar(jugador, level, config.distanciaDeTeletransporte())) {
            return true;
        }
        jugador.setAttached(ULTIMO_TELETRANSPORTE, level.getGameTime());
        // False cancels the damage.
        return false;
    }

    /** Teletransporte al azar dentro de la distancia dada, como el de una fruta coral. */
    private static boolean teletransportar(ServerPlayer jugador, ServerLevel level, int distancia) {
        RandomSource random = jugador.getRandom();
        Vec3 desde = jugador.position();
        for (int i = 0; i < INTENTOS_DE_TELETRANSPORTE; i++) {
            // X and Z are uniform within ±distancia. Y is an integer offset in [-distancia,
            // distancia), clamped to the world's logical height. With distancia 8, Y moves between
            // -8 and +7. A distancia of 0 or less makes nextInt throw.
            double x = jugador.getX() + (random.nextDouble() - 0.5) * 2 * distancia;
            double y = Mth.clamp(jugador.getY() + random.nextInt(2 * distancia) - distancia, level.getMinY(), level.getMinY() + level.getLogicalHeight() - 1);
            double z = jugador.getZ() + (random.nextDouble() - 0.5) * 2 * distancia;
            // The player is dismounted before the first attempt, even if every attempt then fails.
            if (jugador.isPassenger()) {
                jugador.stopRiding();
            }
            if (jugador.randomTeleport(x, y, z, true, BlockTags.CONSUMABLE_DOES_NOT_TELEPORT_TO)) {
                level.gameEvent(GameEvent.TELEPORT, desde, GameEvent.Context.of(jugador));
                level.playSound(null, jugador.blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1, 1);
                // Clears the fall distance built up before the jump, so landing does not use it.
                jugador.resetFallDistance();
                return true;
            }
        }
        return false;
    }

    /** Lluvia: con cierta probabilidad dispara una segunda flecha junto a la original. */
    public static void alDisparar(AbstractArrow flecha, ServerPlayer jugador, ServerLevel level) {
        double lluvia = valor(jugador, AfijoDeBotin.LLUVIA);
        if (lluvia <= 0 || jugador.getRandom().nextDouble() >= lluvia) {
            return;
        }
        Arrow copia = new Arrow(level, jugador, new ItemStack(Items.ARROW), flecha.getWeaponItem());
        copia.setAttached(SydaLin.FLECHA_POTENCIADA, true);
        copia.setPos(flecha.position());
        // Un pequeño desvío proporcional a la velocidad de la flecha original.
        RandomSource random = jugador.getRandom();
        Vec3 desvio = new Vec3(random.nextGaussian(), random.nextGaussian(), random.nextGaussian())
                .scale(0.05 * flecha.getDeltaMovement().length());
        copia.setDeltaMovement(flecha.getDeltaMovement().add(desvio));
        // La copia hereda el daño base, el crítico y el fuego de la original.
        copia.setBaseDamage(((FlechaAccessor) flecha).sydalin$danioBase());
        copia.setCritArrow(flecha.isCritArrow());
        copia.setRemainingFireTicks(flecha.getRemainingFireTicks());
        // The extra arrow can only be picked up in creative, so it never yields a free arrow.
        copia.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
        level.addFreshEntity(copia);
    }

    /** Daño directo de una entidad viva que no es proyectil, explosión ni magia. */
    private static boolean cuerpoACuerpo(DamageSource fuente) {
        // Requiring the direct entity to equal the causing entity excludes projectiles and
        // anything thrown or summoned.
        return fuente.getEntity() instanceof LivingEntity
                && fuente.getDirectEntity() == fuente.getEntity()
                && !fuente.is(DamageTypeTags.IS_PROJECTILE)
                && !fuente.is(DamageTypeTags.IS_EXPLOSION)
                && !fuente.is(DamageTypeTags.WITCH_RESISTANT_TO);
    }

    /** Si ya pasó la espera, medida en ticks de juego. */
    private static boolean libre(ServerPlayer jugador, AttachmentType<Long> ultimo, int segundos, ServerLevel level) {
        Long antes = jugador.getAttached(ultimo);
        // The long multiplication avoids int overflow. No stored time means the effect was never
        // used, so it is available. For example, 30 seconds gives 600 ticks.
        return antes == null || level.getGameTime() - antes >= segundos * (long) TICKS_POR_SEGUNDO;
    }
}
