// Stand-in for the game's Entity (the game is a host program that can't be had here).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/** Algo que está en un mundo: posición, movimiento, fuego, montura y datos adjuntos. */
public abstract class Entity {
    private final EntityType<?> tipo;
    private Level nivel;
    private Vec3 posicion = Vec3.ZERO;
    private Vec3 movimiento = Vec3.ZERO;
    private int ticksDeFuego;
    private boolean brilla;
    private final Map<AttachmentType<?>, Object> adjuntos = new HashMap<>();
    protected final RandomSource random = RandomSource.create();
    public double fallDistance;

    protected Entity(EntityType<?> tipo, Level nivel) {
        this.tipo = tipo;
        this.nivel = nivel;
    }

    public EntityType<?> getType() {
        return tipo;
    }

    public Level level() {
        return nivel;
    }

    public RandomSource getRandom() {
        return random;
    }

    /**
     * This is always true here, and only LivingEntity overrides it. In the game an entity also
     * stops being alive once it is removed from its level.
     */
    public boolean isAlive() {
        return true;
    }

    public Vec3 position() {
        return posicion;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(posicion.x(), posicion.y(), posicion.z());
    }

    public double getX() {
        return posicion.x();
    }

    public double getY() {
        return posicion.y();
    }

    /** La altura a una fracción del cuerpo; las entidades de aquí miden un bloque. */
    public double getY(double fraccion) {
        return posicion.y() + fraccion;
    }

    public double getZ() {
        return posicion.z();
    }

    public void setPos(Vec3 nueva) {
        posicion = nueva;
    }

    public void setPos(double x, double y, double z) {
        setPos(new Vec3(x, y, z));
    }

    public Vec3 getDeltaMovement() {
        return movimiento;
    }

    public void setDeltaMovement(Vec3 nuevo) {
        movimiento = nuevo;
    }

    /**
     * The game floors seconds times 20 rather than rounding, so 0.99 seconds gives 19 ticks there
     * and 20 here.
     */
    public void igniteForSeconds(float segundos) {
        ticksDeFuego = Math.max(ticksDeFuego, Math.round(segundos * 20));
    }

    public boolean isOnFire() {
        return ticksDeFuego > 0;
    }

    public int getRemainingFireTicks() {
        return ticksDeFuego;
    }

    public void setRemainingFireTicks(int ticks) {
        ticksDeFuego = ticks;
    }

    public void setGlowingTag(boolean brillar) {
        brilla = brillar;
    }

    public boolean hasGlowingTag() {
        return brilla;
    }

    /** Un mundo sin bloques no tiene agua. */
    public boolean isUnderWater() {
        return false;
    }

    /** Este sustituto no tiene monturas. */
    public boolean isPassenger() {
        return false;
    }

    public void stopRiding() {
    }

    public void resetFallDistance() {
        fallDistance = 0;
    }

    /** Un mundo sin bloques: cualquier destino dentro de la altura del mundo sirve. */
    public boolean randomTeleport(double x, double y, double z, boolean particulas, TagKey<Block> prohibidos) {
        // The particle flag and the block tag are ignored. The game also moves the target down to
        // solid ground and checks for collisions before moving the entity.
        if (y < nivel.getMinY() || y >= nivel.getMinY() + nivel.getLogicalHeight()) {
            return false;
        }
        setPos(x, y, z);
        return true;
    }

    public @Nullable ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        if (stack.isEmpty()) {
            return null;
        }
        // Unlike the game, no pickup delay is set and there is no small height offset.
        ItemEntity soltado = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(soltado);
        return soltado;
    }

    @SuppressWarnings("unchecked")
    public <A> @Nullable A getAttached(AttachmentType<A> tipo) {
        return (A) adjuntos.get(tipo);
    }

    @SuppressWarnings("unchecked")
    public <A> @Nullable A setAttached(AttachmentType<A> tipo, @Nullable A valor) {
        return (A) (valor == null ? adjuntos.remove(tipo) : adjuntos.put(tipo, valor));
    }
}
