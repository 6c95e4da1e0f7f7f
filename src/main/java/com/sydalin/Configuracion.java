/*
 * Holds the loot settings as a record whose components match the config JSON one to one, with
 * POR_DEFECTO built from helper methods that fill insertion-ordered maps. The lookup methods turn
 * an enum value into its string key and read the matching map. validar checks presence and ranges
 * and throws IllegalArgumentException at the first rule broken. Calling it before the lookups
 * matters because pesoDe and valorMaximo unbox a Double and would throw NullPointerException on a
 * missing key.
 */
package com.sydalin;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.util.StringRepresentable;

import org.jspecify.annotations.Nullable;

/**
 * Configuración del botín: niveles de los mobs, chances de soltar botín, rarezas, tipos de objeto y afijos.
 *
 * <p>Forma: el JSON del config es el objeto 1:1.
 */
public record Configuracion(
        int nivelMaximo,
        int bloquesPorNivel,
        int extraNether,
        int extraEnd,
        double chanceBase,
        double chancePorNivel,
        double chanceMaxima,
        double multiplicadorCampeon,
        boolean botinDeJefe,
        String rarezaDeJefe,
        AfijosDeJefe afijosDeJefe,
        Map<String, ChanceDeRareza> rarezas,
        Map<String, Double> pesosDeTipo,
        int nivelesPorMaterial,
        boolean netheritaSoloLegendaria,
        String rarezaMinimaDeMaza,
        /** Tope de cada afijo, por id. */
        Map<String, Double> valoresMaximos,
        /** Lo que cuesta en niveles agregar un afijo con el yunque. */
        int costoPorAfijoUnido,
        /** Idioma del mod; tiene que estar en Idioma.DISPONIBLES. */
        String idioma) {

    /**
     * Arguments are positional. The level and chance defaults are nivelMaximo 100, bloquesPorNivel
     * 100, extraNether 20, extraEnd 40, then chances 0.02, 0.0008 and a 0.10 cap. In AfijosDeJefe
     * the boss chance is 0.25 and the order continues nivelDeMarchito 2, segundosDeBrebaje 10,
     * segundosEntreBrebajes 20, segundosDeLlamarada 4, segundosEntreTeletransportes 5 and
     * distanciaDeTeletransporte 8. The trailing 20, true, EPICA, 4 and "en_us" are
     * nivelesPorMaterial, netheritaSoloLegendaria, rarezaMinimaDeMaza, costoPorAfijoUnido and
     * idioma.
     */
    public static final Configuracion POR_DEFECTO = new Configuracion(100, 100, 20, 40,
            0.02, 0.0008, 0.10, 2.0, true, Rareza.EPICA.getSerializedName(),
            new AfijosDeJefe(0.25, afijosPorMob(), 2, 10, 20, 4, 5, 8),
            // ordenado() arma estos mapas en el orden de la enum.
            ordenado(Map.of(
                    Rareza.MAGICA.getSerializedName(), new ChanceDeRareza(1, 60),
                    Rareza.RARA.getSerializedName(), new ChanceDeRareza(20, 30),
                    Rareza.EPICA.getSerializedName(), new ChanceDeRareza(50, 12),
                    Rareza.LEGENDARIA.getSerializedName(), new ChanceDeRareza(80, 4)), Rareza.values()),
            ordenado(Map.of(
                    TipoDeObjeto.CUERPO_A_CUERPO.getSerializedName(), 40.0,
                    TipoDeObjeto.A_DISTANCIA.getSerializedName(), 20.0,
                    TipoDeObjeto.ARMADURA.getSerializedName(), 40.0,
                    TipoDeObjeto.TRIDENTE.getSerializedName(), 5.0,
                    TipoDeObjeto.ESCUDO.getSerializedName(), 8.0,
                    TipoDeObjeto.HERRAMIENTA.getSerializedName(), 12.0), TipoDeObjeto.values()),
            20, true, Rareza.EPICA.getSerializedName(),
            valoresPorDefecto(),
            4, "en_us");

    /** Valor máximo por defecto de cada afijo. */
    private static Map<String, Double> valoresPorDefecto() {
        // Insertion order is kept, so the serialized JSON lists afijos in this order. validar
        // needs a positive entry here for every AfijoDeBotin value, boss ones included.
        Map<String, Double> v = new LinkedHashMap<>();
        v.put(AfijoDeBotin.AFILADO.id(), 6.0);
        v.put(AfijoDeBotin.FURIOSO.id(), 0.20);
        v.put(AfijoDeBotin.LARGO.id(), 1.0);
        v.put(AfijoDeBotin.VAMPIRICO.id(), 0.08);
        v.put(AfijoDeBotin.ARDIENTE.id(), 5.0);
        v.put(AfijoDeBotin.CERTERO.id(), 0.40);
        v.put(AfijoDeBotin.LIGERO.id(), 0.06);
        v.put(AfijoDeBotin.ROBUSTO.id(), 4.0);
        v.put(AfijoDeBotin.REFORZADO.id(), 2.0);
        v.put(AfijoDeBotin.TENAZ.id(), 2.0);
        v.put(AfijoDeBotin.FIRME.id(), 0.10);
        v.put(AfijoDeBotin.AFORTUNADO.id(), 1.0);
        v.put(AfijoDeBotin.EFICIENTE.id(), 12.0);
        v.put(AfijoDeBotin.AMPLIO.id(), 1.5);
        v.put(AfijoDeBotin.SUBMARINO.id(), 0.5);
        v.put(AfijoDeBotin.FESTIN.id(), 0.10);
        v.put(AfijoDeBotin.LLUVIA.id(), 0.30);
        v.put(AfijoDeBotin.VERDUGO.id(), 0.30);
        v.put(AfijoDeBotin.BREBAJE.id(), 0.30);
        v.put(AfijoDeBotin.MARCHITO.id(), 4.0);
        v.put(AfijoDeBotin.BRUTO.id(), 0.20);
        v.put(AfijoDeBotin.LLAMARADA.id(), 0.50);
        v.put(AfijoDeBotin.VACIO.id(), 0.20);
        return v;
    }

    /** Afijo de jefe que suelta cada mob por defecto. */
    private static Map<String, String> afijosPorMob() {
        // Keys must parse as entity ids with Identifier.tryParse. Values must be boss afijos
        // (deJefe) or "" to pass validar.
        Map<String, String> m = new LinkedHashMap<>();
        m.put("minecraft:zombie", AfijoDeBotin.FESTIN.id());
        m.put("minecraft:skeleton", AfijoDeBotin.LLUVIA.id());
        m.put("minecraft:vindicator", AfijoDeBotin.VERDUGO.id());
        m.put("minecraft:witch", AfijoDeBotin.BREBAJE.id());
        m.put("minecraft:wither_skeleton", AfijoDeBotin.MARCHITO.id());
        m.put("minecraft:piglin_brute", AfijoDeBotin.BRUTO.id());
        m.put("minecraft:blaze", AfijoDeBotin.LLAMARADA.id());
        m.put("minecraft:enderman", AfijoDeBotin.VACIO.id());
        return m;
    }

    /** Los mapas por rareza o tipo se arman siempre en el orden del enum, así el JSON queda parejo. */
    private static <V> Map<String, V> ordenado(Map<String, V> mapa, Enum<?>[] orden) {
        // Only ids produced from the enum are copied, so input entries with other keys are
        // dropped. An enum id with no entry is stored with a null value, which validar later
        // reports as missing. A StringRepresentable enum contributes its serialized name, and any
        // other enum contributes name().
        Map<String, V> resultado = new LinkedHashMap<>();
        for (Enum<?> e : orden) {
            String id = e instanceof StringRepresentable s ? s.getSerializedName() : e.name();
            resultado.put(id, mapa.get(id));
        }
        return resultado;
    }

    /** Chance de que un mob normal suelte botín, para el nivel dado (topeada). */
    public double chance(int nivel) {
        // The chance grows linearly and is then capped. With the defaults, level 50 gives 0.02 +
        // 0.0008 × 50 = 0.06, while level 100 gives 0.10, which is the cap, so higher levels stay
        // at 0.10.
        return Math.min(chanceBase + chancePorNivel * nivel, chanceMaxima);
    }

    public ChanceDeRareza rareza(Rareza rareza) {
        // Returns null when the rarity has no entry; validar rejects that case.
        return rarezas.get(rareza.getSerializedName());
    }

    public double pesoDe(TipoDeObjeto tipo) {
        // Auto-unboxing throws NullPointerException if the type is absent. validar requires every
        // type to be present.
        return pesosDeTipo.get(tipo.getSerializedName());
    }

    /** El afijo de jefe configurado para el mob dado, o null. */
    @Nullable
    public AfijoDeBotin afijoDeJefe(String idDeMob) {
        // Mobs that are not listed yield null without calling porId.
        String id = afijosDeJefe.porMob().get(idDeMob);
        return id == null ? null : AfijoDeBotin.porId(id);
    }

    public Rareza minimaDeMaza() {
        // An unknown id falls back to EPICA, so this never returns null, even on a config that was
        // not validated.
        Rareza r = Rareza.porId(rarezaMinimaDeMaza);
        return r == null ? Rareza.EPICA : r;
    }

    public double valorMaximo(AfijoDeBotin a) {
        // Unboxes like pesoDe; validar guarantees a positive value for every afijo.
        return valoresMaximos.get(a.id());
    }

    /** Tira IllegalArgumentException si algún valor está fuera de rango o falta. */
    public void validar() {
        exigir(nivelMaximo >= 1, "nivelMaximo tiene que ser 1 o más");
        exigir(bloquesPorNivel >= 1, "bloquesPorNivel tiene que ser 1 o más");
        exigir(chanceBase >= 0 && chancePorNivel >= 0 && chanceMaxima >= 0 && chanceMaxima <= 1,
                "las chances van de 0 a 1");
        exigir(multiplicadorCampeon >= 0, "multiplicadorCampeon no puede ser negativo");
        exigir(Rareza.porId(rarezaDeJefe) != null, "rarezaDeJefe tiene que ser magica, rara, epica o legendaria");

        // The null check comes first inside the &&, so a null afijosDeJefe throws here before the
        // forEach below dereferences it.
        exigir(afijosDeJefe != null && afijosDeJefe.chance() >= 0 && afijosDeJefe.chance() <= 1,
                "afijosDeJefe.chance va de 0 a 1");
        afijosDeJefe.porMob().forEach((mob, afijo) -> {
            exigir(Identifier.tryParse(mob) != null,
                    "afijosDeJefe.porMob: \"" + mob + "\" no es un id de entidad");
            AfijoDeBotin encontrado = AfijoDeBotin.porId(afijo);
            // An empty string means the mob has no boss afijo. Any other value must resolve to an
            // afijo flagged deJefe.
            exigir(afijo.isEmpty() || (encontrado != null && encontrado.deJefe()),
                    "afijosDeJefe.porMob." + mob + " tiene que ser un afijo de jefe o \"\" (ninguno)");
        });
        // Durations, level and distance must be at least 1. The two waits between repeats may be
        // 0.
        exigir(afijosDeJefe.nivelDeMarchito() >= 1 && afijosDeJefe.segundosDeBrebaje() >= 1
                && afijosDeJefe.segundosEntreBrebajes() >= 0 && afijosDeJefe.segundosDeLlamarada() >= 1
                && afijosDeJefe.segundosEntreTeletransportes() >= 0
                && afijosDeJefe.distanciaDeTeletransporte() >= 1,
                "los números de afijosDeJefe tienen que ser 1 o más (las esperas, 0 o más)");

        exigir(nivelesPorMaterial >= 1, "nivelesPorMaterial tiene que ser 1 o más");
        exigir(Rareza.porId(rarezaMinimaDeMaza) != null,
                "rarezaMinimaDeMaza tiene que ser magica, rara, epica o legendaria");

        // Every rarity must exist with a non-negative weight and minimum level. This loop runs
        // first so that the checks on MAGICA below cannot hit a null.
        for (Rareza r : Rareza.values()) {
            ChanceDeRareza c = rareza(r);
            exigir(c != null, "falta la rareza " + r.getSerializedName());
            exigir(c.peso() >= 0 && c.nivelMinimo() >= 0,
                    "el peso y el nivelMinimo de " + r.getSerializedName() + " no pueden ser negativos");
        }
        // At least one rarity has to be available to the lowest-level mobs, so magic must start at
        // level 1 or below and carry weight.
        exigir(rareza(Rareza.MAGICA).nivelMinimo() <= 1 && rareza(Rareza.MAGICA).peso() > 0,
                "la rareza magica tiene que poder salir desde el nivel 1, o un mob de nivel bajo no tendría qué soltar");

        // Weights are summed only after each one is confirmed non-null, so the unboxing in the sum
        // cannot fail. The defaults total 40 + 20 + 40 + 5 + 8 + 12 = 125. A total of 0 would
        // leave a weighted pick with nothing to choose.
        double totalTipos = 0;
        for (TipoDeObjeto t : TipoDeObjeto.values()) {
            Double peso = pesosDeTipo.get(t.getSerializedName());
            exigir(peso != null && peso >= 0, "el peso de " + t.getSerializedName() + " falta o es negativo");
            totalTipos += peso;
        }
        exigir(totalTipos > 0, "algún tipo de objeto tiene que tener peso");

        for (AfijoDeBotin a : AfijoDeBotin.values()) {
            Double v = valoresMaximos.get(a.id());
            exigir(v != null && v > 0, "el valor máximo de " + a.id() + " falta o no es mayor que 0");
        }
        exigir(costoPorAfijoUnido >= 0, "costoPorAfijoUnido no puede ser negativo");
        exigir(Idioma.DISPONIBLES.contains(idioma), "idioma tiene que ser " + String.join(" o ", Idioma.DISPONIBLES));
    }

    /**
     * Every check in validar goes through here, so the first failing rule ends validation and only
     * its message is reported.
     */
    private static void exigir(boolean cumple, String mensaje) {
        if (!cumple) throw new IllegalArgumentException(mensaje);
    }

    /**
     * validar requires the MAGICA entry to have nivelMinimo of 1 or less and a positive peso, and
     * requires both fields to be non-negative for every rarity.
     */
    public record ChanceDeRareza(int nivelMinimo, double peso) {}

    /**
     * Los afijos que sueltan los jefes. {@code porMob} da el afijo de cada mob; vacío ("") = ninguno.
     */
    public record AfijosDeJefe(double chance, Map<String, String> porMob,
                               int nivelDeMarchito, int segundosDeBrebaje, int segundosEntreBrebajes,
                               int segundosDeLlamarada, int segundosEntreTeletransportes, int distanciaDeTeletransporte) {}
}
