// Stand-in for the game's DamageSource (the game is a host program that can't be had here).
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

/** De dónde viene un golpe: su clase, la entidad que pega y la que lo causó. */
public record DamageSource(DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {

    /** Quien causó el daño, como el jugador que disparó la flecha. */
    public @Nullable Entity getEntity() {
        return causingEntity;
    }

    /** Lo que pegó: el jugador en un golpe, la flecha en un disparo. */
    public @Nullable Entity getDirectEntity() {
        return directEntity;
    }

    public boolean is(TagKey<DamageType> etiqueta) {
        return type.tags().contains(etiqueta);
    }
}
