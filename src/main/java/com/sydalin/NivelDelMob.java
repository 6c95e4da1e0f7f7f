/*
 * Works out a mob's level in one of two ways. When the static flag is on, it reads attachments
 * registered under the bloodmoonandbosses namespace. Otherwise it uses the horizontal distance
 * from the world spawn. While the flag is on, nivel gives null if the attachment is missing or
 * isn't an Integer. While it is off, esJefe and esCampeon always give false, and nivel uses
 * porDistancia, but only for mobs in a ServerLevel.
 */
package com.sydalin;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.impl.attachment.AttachmentRegistryImpl;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * El nivel de un mob. Con Bloodmoon & Bosses se lee de sus adjuntos; sin él, lo da la
 * distancia al spawn, con niveles extra en el Nether y el End.
 */
public final class NivelDelMob {

    public static final String BLOODMOON = "bloodmoonandbosses";
    private static final Identifier NIVEL = Identifier.fromNamespaceAndPath(BLOODMOON, "nivel");
    private static final Identifier JEFE = Identifier.fromNamespaceAndPath(BLOODMOON, "jefe");
    private static final Identifier AFIJO = Identifier.fromNamespaceAndPath(BLOODMOON, "afijo");

    /**
     * Volatile, so a value set by usarBloodmoon on one thread is seen by the threads that read it
     * afterwards.
     */
    private static volatile boolean conBloodmoon;

    private NivelDelMob() {
    }

    public static void usarBloodmoon(boolean usar) {
        conBloodmoon = usar;
    }

    public static boolean conBloodmoon() {
        return conBloodmoon;
    }

    public static @Nullable Integer nivel(Mob mob, Configuracion config) {
        if (conBloodmoon) {
            return leer(mob, NIVEL) instanceof Integer nivel ? nivel : null;
        }
        // A mob whose level isn't a ServerLevel gets null, not a distance-based level.
        return mob.level() instanceof ServerLevel level ? porDistancia(level, mob.blockPosition(), config) : null;
    }

    public static boolean esJefe(Mob mob) {
        return conBloodmoon && Boolean.TRUE.equals(leer(mob, JEFE));
    }

    public static boolean esCampeon(Mob mob) {
        // Any non-null value stored under the afijo attachment makes the mob a champion, whatever
        // that value is.
        return conBloodmoon && leer(mob, AFIJO) != null;
    }

    /**
     * Example in the Overworld: 250 blocks from spawn with bloquesPorNivel 100 gives floor(2.5) +
     * 1 = level 3. The total is then clamped to the range from 1 to nivelMaximo.
     */
    public static int porDistancia(ServerLevel level, BlockPos pos, Configuracion config) {
        // el nivel 1 está en el spawn del mundo
        BlockPos spawn = level.getServer().getRespawnData().pos();
        double dx;
        double dz;
        int extra = 0;
        if (level.dimension() == Level.NETHER) {
            // un bloque del Nether cubre ocho del Overworld
            dx = pos.getX() * 8.0 - spawn.getX();
            dz = pos.getZ() * 8.0 - spawn.getZ();
            extra = config.extraNether();
        } else if (level.dimension() == Level.END) {
            // In the End the distance is measured from 0,0, not from the world spawn.
            dx = pos.getX();
            dz = pos.getZ();
            extra = config.extraEnd();
        } else {
            dx = pos.getX() - spawn.getX();
            dz = pos.getZ() - spawn.getZ();
        }
        return Mth.clamp(1 + (int) Math.floor(Math.sqrt(dx * dx + dz * dz) / config.bloquesPorNivel()) + extra,
                1, config.nivelMaximo());
    }

    private static @Nullable Object leer(Mob mob, Identifier id) {
        // The type is looked up by its identifier; if nothing is registered under it, the result
        // is null instead of an error.
        AttachmentType<?> tipo = AttachmentRegistryImpl.get(id);
        return tipo == null ? null : mob.getAttached(tipo);
    }
}
