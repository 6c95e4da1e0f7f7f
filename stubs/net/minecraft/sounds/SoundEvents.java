// Stand-in for the game's SoundEvents (the game is a host program that can't be had here).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/** Los sonidos que el mod reproduce. */
public final class SoundEvents {
    public static final SoundEvent UI_TOAST_CHALLENGE_COMPLETE = crear("ui.toast.challenge_complete");
    public static final SoundEvent PLAYER_LEVELUP = crear("entity.player.levelup");
    public static final SoundEvent WITCH_DRINK = crear("entity.witch.drink");
    public static final SoundEvent ENDERMAN_TELEPORT = crear("entity.enderman.teleport");

    private SoundEvents() {
    }

    private static SoundEvent crear(String path) {
        return new SoundEvent(Identifier.withDefaultNamespace(path));
    }
}
