// Stand-in for the loader API's ServerLivingEntityEvents (a library that is not served here): a small working replacement.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** Los eventos de daño y muerte que dispara LivingEntity.hurtServer. */
public final class ServerLivingEntityEvents {
    /** Un false cancela el golpe; los que siguen ya no se llaman. */
    public static final Event<AllowDamage> ALLOW_DAMAGE = new Event<>(oyentes -> (entidad, fuente, danio) -> {
        for (AllowDamage oyente : oyentes) {
            if (!oyente.allowDamage(entidad, fuente, danio)) return false;
        }
        return true;
    });

    public static final Event<AfterDamage> AFTER_DAMAGE = new Event<>(oyentes -> (entidad, fuente, base, tomado, bloqueado) ->
            oyentes.forEach(oyente -> oyente.afterDamage(entidad, fuente, base, tomado, bloqueado)));

    public static final Event<AfterDeath> AFTER_DEATH = new Event<>(oyentes -> (entidad, fuente) ->
            oyentes.forEach(oyente -> oyente.afterDeath(entidad, fuente)));

    private ServerLivingEntityEvents() {
    }

    @FunctionalInterface
    public interface AllowDamage {
        boolean allowDamage(LivingEntity entity, DamageSource source, float amount);
    }

    @FunctionalInterface
    public interface AfterDamage {
        void afterDamage(LivingEntity entity, DamageSource source, float baseDamageTaken, float damageTaken, boolean blocked);
    }

    @FunctionalInterface
    public interface AfterDeath {
        void afterDeath(LivingEntity entity, DamageSource damageSource);
    }
}
