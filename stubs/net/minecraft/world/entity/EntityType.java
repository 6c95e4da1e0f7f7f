// Stand-in for the game's EntityType (the game is a host program that can't be had here).
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;

/** La clase de una entidad, registrada con su id. */
public final class EntityType<T extends Entity> {
    public static final EntityType<Zombie> ZOMBIE = registrar("zombie");
    public static final EntityType<Cow> COW = registrar("cow");
    public static final EntityType<Player> PLAYER = registrar("player");
    public static final EntityType<ItemEntity> ITEM = registrar("item");
    public static final EntityType<Arrow> ARROW = registrar("arrow");
    public static final EntityType<ThrownTrident> TRIDENT = registrar("trident");

    private EntityType() {
    }

    private static <T extends Entity> EntityType<T> registrar(String id) {
        return BuiltInRegistries.ENTITY_TYPE.register(Identifier.withDefaultNamespace(id), new EntityType<>());
    }
}
