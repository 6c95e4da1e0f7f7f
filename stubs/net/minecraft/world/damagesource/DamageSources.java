// Stand-in for the game's DamageSources (the game is a host program that can't be had here).
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.jspecify.annotations.Nullable;

/** Las fuentes de daño de un mundo. */
public final class DamageSources {
    /**
     * Each type here carries only one tag. In the game, the on-fire, magic and out-of-world types
     * also carry the bypasses_armor tag, which this stub does not define.
     */
    private static final DamageType ATAQUE = new DamageType("player", Set.of());
    private static final DamageType ATAQUE_DE_MOB = new DamageType("mob", Set.of());
    private static final DamageType FLECHA = new DamageType("arrow", Set.of(DamageTypeTags.IS_PROJECTILE));
    private static final DamageType TRIDENTE = new DamageType("trident", Set.of(DamageTypeTags.IS_PROJECTILE));
    private static final DamageType FUEGO = new DamageType("onFire", Set.of(DamageTypeTags.IS_FIRE));
    private static final DamageType MAGIA = new DamageType("magic", Set.of(DamageTypeTags.WITCH_RESISTANT_TO));
    private static final DamageType VACIO = new DamageType("outOfWorld", Set.of(DamageTypeTags.BYPASSES_INVULNERABILITY));

    public DamageSource playerAttack(Player jugador) {
        return new DamageSource(ATAQUE, jugador, jugador);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource(ATAQUE_DE_MOB, mob, mob);
    }

    public DamageSource arrow(AbstractArrow flecha, @Nullable Entity tirador) {
        return new DamageSource(FLECHA, flecha, tirador);
    }

    public DamageSource trident(Entity tridente, @Nullable Entity tirador) {
        return new DamageSource(TRIDENTE, tridente, tirador);
    }

    public DamageSource onFire() {
        return new DamageSource(FUEGO, null, null);
    }

    public DamageSource magic() {
        return new DamageSource(MAGIA, null, null);
    }

    public DamageSource fellOutOfWorld() {
        return new DamageSource(VACIO, null, null);
    }
}
