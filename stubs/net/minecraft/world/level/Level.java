// Stand-in for the game's Level (the game is a host program that can't be had here).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gamerules.GameRules;

import org.jspecify.annotations.Nullable;

/** Un mundo: su dimensión, sus reglas y su reloj. Sin bloques. */
public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = new ResourceKey<>(Identifier.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = new ResourceKey<>(Identifier.withDefaultNamespace("the_end"));

    private final ResourceKey<Level> dimension;
    private final GameRules reglas;
    private final DamageSources fuentesDeDanio = new DamageSources();
    private long tiempo;

    protected Level(ResourceKey<Level> dimension, GameRules reglas) {
        this.dimension = dimension;
        this.reglas = reglas;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public GameRules getGameRules() {
        return reglas;
    }

    public DamageSources damageSources() {
        return fuentesDeDanio;
    }

    public long getGameTime() {
        return tiempo;
    }

    /** Adelanta el reloj del mundo, como lo hacen los ticks del servidor. */
    public void avanzar(long ticks) {
        tiempo += ticks;
    }

    public int getMinY() {
        return -64;
    }

    public int getLogicalHeight() {
        return 384;
    }

    /** Los sonidos son del cliente. */
    public void playSound(@Nullable Player jugador, BlockPos pos, SoundEvent sonido, SoundSource canal, float volumen, float tono) {
    }
}
