package com.sydalin;

import java.util.EnumSet;
import java.util.Set;
import java.util.function.DoubleFunction;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.jspecify.annotations.Nullable;

/** Todos los afijos posibles, con la clase de objeto a la que sirven y la mejora que dan. */
public enum AfijoDeBotin {
	// Cuerpo a cuerpo y tridente: el daño, el ritmo y el alcance.
	AFILADO("afilado", EnumSet.of(TipoDeObjeto.CUERPO_A_CUERPO, TipoDeObjeto.TRIDENTE), Attributes.ATTACK_DAMAGE,
			AttributeModifier.Operation.ADD_VALUE, null),
	/**
	 * ADD_MULTIPLIED_BASE treats valor as a fraction of the base attribute, so 0.1 adds 10% of the
	 * base. The ADD_VALUE affixes add valor directly.
	 */
	FURIOSO("furioso", EnumSet.of(TipoDeObjeto.CUERPO_A_CUERPO, TipoDeObjeto.TRIDENTE), Attributes.ATTACK_SPEED,
			AttributeModifier.Operation.ADD_MULTIPLIED_BASE, null),
	LARGO("largo", EnumSet.of(TipoDeObjeto.CUERPO_A_CUERPO, TipoDeObjeto.TRIDENTE), Attributes.ENTITY_INTERACTION_RANGE,
			AttributeModifier.Operation.ADD_VALUE, null),
	/**
	 * Affixes with no attribute or operation rely on describir for their tooltip. Here valor is a
	 * fraction shown as a percent, so 0.15 shows as 15.
	 */
	VAMPIRICO("vampirico", EnumSet.of(TipoDeObjeto.CUERPO_A_CUERPO, TipoDeObjeto.A_DISTANCIA, TipoDeObjeto.TRIDENTE), null, null,
			valor -> Idioma.guardado("sydalin.afijo.vampirico.descripcion", Texto.numero(valor * 100))),
	/**
	 * The exact comparison with 1 selects the singular key. Any other value, including 1.5, uses
	 * the plural key with the number.
	 */
	ARDIENTE("ardiente", EnumSet.of(TipoDeObjeto.CUERPO_A_CUERPO, TipoDeObjeto.A_DISTANCIA, TipoDeObjeto.TRIDENTE), null, null, valor -> valor == 1
			? Idioma.guardado("sydalin.afijo.ardiente.descripcion.uno")
			: Idioma.guardado("sydalin.afijo.ardiente.descripcion.varios", Texto.numero(valor))),

	// A distancia y tridente.
	CERTERO("certero", EnumSet.of(TipoDeObjeto.A_DISTANCIA, TipoDeObjeto.TRIDENTE), null, null,
			valor -> Idioma.guardado("sydalin.afijo.certero.descripcion", Texto.numero(valor * 100))),

	// A distancia, armadura y herramientas: movimiento.
	LIGERO("ligero", EnumSet.of(TipoDeObjeto.A_DISTANCIA, TipoDeObjeto.ARMADURA, TipoDeObjeto.HERRAMIENTA), Attributes.MOVEMENT_SPEED,
			AttributeModifier.Operation.ADD_MULTIPLIED_BASE, null),

	// Armadura y escudos: defensa.
	ROBUSTO("robusto", EnumSet.of(TipoDeObjeto.ARMADURA, TipoDeObjeto.ESCUDO), Attributes.MAX_HEALTH, AttributeModifier.Operation.ADD_VALUE, null),
	REFORZADO("reforzado", EnumSet.of(TipoDeObjeto.ARMADURA, TipoDeObjeto.ESCUDO), Attributes.ARMOR, AttributeModifier.Operation.ADD_VALUE, null),
	TENAZ("tenaz", EnumSet.of(TipoDeObjeto.ARMADURA, TipoDeObjeto.ESCUDO), Attributes.ARMOR_TOUGHNESS, AttributeModifier.Operation.ADD_VALUE, null),
	FIRME("firme", EnumSet.of(TipoDeObjeto.ARMADURA, TipoDeObjeto.ESCUDO), Attributes.KNOCKBACK_RESISTANCE, AttributeModifier.Operation.ADD_VALUE, null),
	AFORTUNADO("afortunado", EnumSet.of(TipoDeObjeto.ARMADURA, TipoDeObjeto.ESCUDO), Attributes.LUCK, AttributeModifier.Operation.ADD_VALUE, null),

	// Herramientas: minar y el agua.
	EFICIENTE("eficiente", EnumSet.of(TipoDeObjeto.HERRAMIENTA), Attributes.MINING_EFFICIENCY, AttributeModifier.Operation.ADD_VALUE, null),
	AMPLIO("amplio", EnumSet.of(TipoDeObjeto.HERRAMIENTA), Attributes.BLOCK_INTERACTION_RANGE, AttributeModifier.Operation.ADD_VALUE, null),
	SUBMARINO("submarino", EnumSet.of(TipoDeObjeto.HERRAMIENTA), Attributes.SUBMERGED_MINING_SPEED, AttributeModifier.Operation.ADD_VALUE, null),

	// Solo botín de jefe, con su propia chance.
	FESTIN("festin", valor -> Idioma.guardado("sydalin.afijo.festin.descripcion", Texto.numero(valor * 100))),
	LLUVIA("lluvia", valor -> Idioma.guardado("sydalin.afijo.lluvia.descripcion", Texto.numero(valor * 100))),
	VERDUGO("verdugo", valor -> Idioma.guardado("sydalin.afijo.verdugo.descripcion", Texto.numero(valor * 100))),
	BREBAJE("brebaje", valor -> Idioma.guardado("sydalin.afijo.brebaje.descripcion", Texto.numero(valor * 100))),
	MARCHITO("marchito", valor -> valor == 1
			? Idioma.guardado("sydalin.afijo.marchito.descripcion.uno")
			: Idioma.guardado("sydalin.afijo.marchito.descripcion.varios", Texto.numero(valor))),
	BRUTO("bruto", valor -> Idioma.guardado("sydalin.afijo.bruto.descripcion", Texto.numero(valor * 100))),
	LLAMARADA("llamarada", valor -> Idioma.guardado("sydalin.afijo.llamarada.descripcion", Texto.numero(valor * 100))),
	VACIO("vacio", valor -> Idioma.guardado("sydalin.afijo.vacio.descripcion", Texto.numero(valor * 100)));

	private final String id;
	private final Set<TipoDeObjeto> tipos;
	private final @Nullable Holder<Attribute> atributo;
	private final AttributeModifier.@Nullable Operation operacion;
	private final @Nullable DoubleFunction<Component> descripcion;
	private final boolean deJefe;

	AfijoDeBotin(String id, Set<TipoDeObjeto> tipos, @Nullable Holder<Attribute> atributo, AttributeModifier.@Nullable Operation operacion,
			@Nullable DoubleFunction<Component> descripcion) {
		this.id = id;
		this.tipos = tipos;
		this.atributo = atributo;
		this.operacion = operacion;
		this.descripcion = descripcion;
		this.deJefe = false;
	}

	/**
	 * Boss affixes get an empty type set, so sirvePara is always false for them. They also have no
	 * attribute, so they can only come through the separate boss roll.
	 */
	AfijoDeBotin(String id, DoubleFunction<Component> descripcion) {
		this.id = id;
		this.tipos = EnumSet.noneOf(TipoDeObjeto.class);
		this.atributo = null;
		this.operacion = null;
		this.descripcion = descripcion;
		this.deJefe = true;
	}

	public String id() {
		return this.id;
	}

	/** El sufijo que se agrega al nombre del objeto. */
	public Component sufijo() {
		// The translation key is built from the id, so renaming an id also requires renaming its
		// ".sufijo" language entry.
		return Idioma.guardado("sydalin.afijo." + this.id + ".sufijo");
	}

	public boolean sirvePara(TipoDeObjeto tipo) {
		return this.tipos.contains(tipo);
	}

	/** Los que solo salen en botín de jefe tienen su propia chance, no la de los otros. */
	public boolean deJefe() {
		return this.deJefe;
	}

	/** Si el valor al azar de este afijo es una duración en segundos y no un porcentaje. */
	public boolean enSegundos() {
		// Only these two descriptions print valor as is. All the others multiply it by 100 as a
		// percentage. Keep this list in step with the lambdas above.
		return this == ARDIENTE || this == MARCHITO;
	}

	public @Nullable Holder<Attribute> atributo() {
		return this.atributo;
	}

	public AttributeModifier.@Nullable Operation operacion() {
		return this.operacion;
	}

	/** La descripción que se muestra al pasar el cursor, con su valor al azar, o null si el afijo no tiene descripción propia. */
	public @Nullable Component describir(double valor) {
		// Attribute affixes pass null here and return null, so callers must handle a missing
		// description.
		return this.descripcion == null ? null : this.descripcion.apply(valor);
	}

	/**
	 * El valor de un afijo al azar: más nivel (hasta el nivel máximo), más azar y mejor rareza le dan más fuerza.
	 */
	public static double valor(double maximo, int nivel, int nivelMaximo, double azar, Rareza rareza) {
		// Level is capped at nivelMaximo, so the scale runs from 0.25 up to 1.0. The azar factor
		// runs from 0.75 (azar 0) to 1.0 (azar 1). Example: maximo 10, nivel 5 of 10, azar 0.5 and
		// bonificacion 1 give 10 × 0.625 × 0.875 = 5.47.
		double escala = 0.25 + 0.75 * Math.min(nivel, nivelMaximo) / (double) nivelMaximo;
		return maximo * escala * (0.75 + 0.25 * azar) * rareza.bonificacion();
	}

	/**
	 * This is a linear scan that returns the first match, so ids must be unique. An unknown id
	 * returns null.
	 */
	public static @Nullable AfijoDeBotin porId(String id) {
		for (AfijoDeBotin afijo : values()) {
			if (afijo.id.equals(id)) {
				return afijo;
			}
		}
		return null;
	}
}
