// Stand-in for the game's AbstractArrow (the game is a host program that can't be had here).
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/** Una flecha o un tridente en vuelo: su dueño, el arma que lo lanzó y su daño base. */
public abstract class AbstractArrow extends Entity {
    private double baseDamage = 2.0;
    private boolean critico;
    private final @Nullable Entity duenio;
    private final ItemStack arma;
    public Pickup pickup = Pickup.ALLOWED;

    protected AbstractArrow(EntityType<?> tipo, Level nivel, @Nullable LivingEntity duenio, ItemStack arma) {
        super(tipo, nivel);
        this.duenio = duenio;
        this.arma = arma;
        if (duenio != null) {
            setPos(duenio.position());
        }
    }

    public @Nullable Entity getOwner() {
        return duenio;
    }

    public ItemStack getWeaponItem() {
        return arma;
    }

    public void setBaseDamage(double danio) {
        baseDamage = danio;
    }

    public boolean isCritArrow() {
        return critico;
    }

    public void setCritArrow(boolean esCritico) {
        critico = esCritico;
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
