// Stand-in for the game's LivingEntity (the game is a host program that can't be had here).
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/** Una entidad con salud, equipo, efectos y el camino del daño. */
public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipo = new EnumMap<>(EquipmentSlot.class);
    private final Map<Holder<MobEffect>, MobEffectInstance> efectos = new HashMap<>();
    private final double saludMaximaBase;
    private float salud;
    private boolean muerto;
    private @Nullable Player ultimoJugador;
    /** Con un escudo levantado, los golpes de otra entidad quedan bloqueados. */
    public boolean bloqueando;

    protected LivingEntity(EntityType<?> tipo, Level nivel, double saludMaxima) {
        super(tipo, nivel);
        this.saludMaximaBase = saludMaxima;
        this.salud = (float) saludMaxima;
    }

    /**
     * El único camino del daño: pregunta a ALLOW_DAMAGE, descuenta la armadura, baja la salud,
     * recuerda al jugador que pegó y avisa a AFTER_DAMAGE y, al morir, a AFTER_DEATH una vez.
     */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (muerto || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        boolean bloqueado = bloqueando && source.getEntity() != null && amount > 0;
        // Armor is subtracted for every damage type. The game skips it for types tagged
        // bypasses_armor and also applies resistance, enchantment protection and absorption, none
        // of which happen here.
        float tomado = bloqueado ? 0 : getDamageAfterArmorAbsorb(source, amount);
        if (source.getEntity() instanceof Player jugador) {
            ultimoJugador = jugador;
        }
        salud = Math.max(0, salud - tomado);
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, tomado, bloqueado);
        if (salud <= 0) {
            muerto = true;
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
        return !bloqueado;
    }

    protected float getDamageAfterArmorAbsorb(DamageSource source, float amount) {
        return CombatRules.getDamageAfterAbsorb(this, amount, source, (float) getArmorValue(),
                (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS));
    }

    /**
     * The game returns this as an int, floored.
     */
    public double getArmorValue() {
        return getAttributeValue(Attributes.ARMOR);
    }

    /** La base más los modificadores del equipo puesto en su grupo de ranuras. */
    public double getAttributeValue(Holder<Attribute> atributo) {
        double base = atributo == Attributes.MAX_HEALTH ? saludMaximaBase : atributo.value().defaultValue();
        double suma = base;
        double multiplicador = 0;
        for (Map.Entry<EquipmentSlot, ItemStack> puesto : equipo.entrySet()) {
            ItemAttributeModifiers modificadores = puesto.getValue().getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
            for (ItemAttributeModifiers.Entry entrada : modificadores.modifiers()) {
                if (entrada.attribute().equals(atributo) && entrada.slot().test(puesto.getKey())) {
                    if (entrada.modifier().operation() == AttributeModifier.Operation.ADD_VALUE) {
                        suma += entrada.modifier().amount();
                    } else {
                        multiplicador += entrada.modifier().amount();
                    }
                }
            }
        }
        // The game multiplies base plus additions and clamps to the attribute's range. For base
        // 20, +4 and +0.5 multiplied base, this gives 24 + 10 = 34, where the game gives 24 + 12 =
        // 36.
        return suma + base * multiplicador;
    }

    @Override
    public boolean isAlive() {
        return !muerto;
    }

    public float getHealth() {
        return salud;
    }

    public void setHealth(float nueva) {
        // The game clamps to zero at the bottom as well, but this only caps at the maximum.
        salud = Math.min(nueva, getMaxHealth());
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float cuanto) {
        if (!muerto) {
            setHealth(salud + cuanto);
        }
    }

    public @Nullable Player getLastHurtByPlayer() {
        return ultimoJugador;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipo.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipo.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public boolean addEffect(MobEffectInstance efecto) {
        return addEffect(efecto, null);
    }

    public boolean addEffect(MobEffectInstance efecto, @Nullable Entity fuente) {
        // This always replaces and returns true, and nothing counts durations down. The game keeps
        // a stronger or longer effect and can refuse one.
        efectos.put(efecto.getEffect(), efecto);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> efecto) {
        return efectos.containsKey(efecto);
    }

    public @Nullable MobEffectInstance getEffect(Holder<MobEffect> efecto) {
        return efectos.get(efecto);
    }
}
