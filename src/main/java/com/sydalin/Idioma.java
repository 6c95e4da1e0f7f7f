package com.sydalin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;

import org.jspecify.annotations.Nullable;

/**
 * Los mensajes del mod salen en el idioma de quien los lee: inglés o español. Si el idioma del
 * cliente no está disponible, vale el de la config.
 *
 * Las plantillas están en assets/sydalin/lang/, un json por idioma.
 */
public final class Idioma {

    public static final String INGLES = "en_us";
    public static final String ESPANOL = "es_ar";

    /** Los idiomas disponibles. */
    public static final List<String> DISPONIBLES = List.of(INGLES, ESPANOL);

    /** Un %s en orden, un %1$s posicional o un %% literal. */
    private static final Pattern MARCA = Pattern.compile("%(?:(\\d+)\\$)?s|%%");

    /**
     * Filled only by the static block below and only read afterwards. A language whose json is
     * missing or unreadable maps to an empty table, so its lookups fall through to English.
     */
    private static final Map<String, Map<String, String>> TEXTOS = new HashMap<>();

    static {
        // Runs on first use of the class. Every language in DISPONIBLES gets a table, even an
        // empty one, so TEXTOS.get(INGLES) is never null.
        for (String idioma : DISPONIBLES) {
            TEXTOS.put(idioma, leer(idioma));
        }
    }

    private Idioma() {
    }

    /** El idioma de quien lee; null es la consola, y ahí vale el de la config. */
    public static String de(@Nullable ServerPlayer jugador) {
        if (jugador == null) return SydaLin.config().idioma();
        return resolver(jugador.clientInformation().language());
    }

    public static String resolver(String delCliente) {
        // Locale.ROOT keeps the lowercasing stable whatever the server's default locale is.
        String idioma = delCliente.toLowerCase(Locale.ROOT);
        if (TEXTOS.containsKey(idioma)) return idioma;
        // es_mx, en_gb, etc. caen sobre su idioma base
        if (idioma.startsWith("es")) return ESPANOL;
        if (idioma.startsWith("en")) return INGLES;
        // The config language is returned as is, even if it has no table here.
        return SydaLin.config().idioma(); // uno que el mod no tiene
    }

    /** Las claves del idioma. */
    public static Set<String> claves(String idioma) {
        return Set.copyOf(TEXTOS.getOrDefault(idioma, Map.of()).keySet());
    }

    public static String plantilla(String idioma, String clave) {
        String texto = TEXTOS.getOrDefault(idioma, Map.of()).get(clave);
        // Lookup order is the language's table, then English, then the key itself, so an unknown
        // key shows up as its own text.
        if (texto == null) texto = TEXTOS.get(INGLES).get(clave); // lo que falta en uno cae en inglés
        return texto == null ? clave : texto;
    }

    /** En el idioma de quien lee. */
    public static MutableComponent tr(@Nullable ServerPlayer jugador, String clave, Object... args) {
        return tr(de(jugador), clave, args);
    }

    /** En el idioma de quien ejecutó el comando; la consola usa el de la config. */
    public static MutableComponent tr(CommandSourceStack fuente, String clave, Object... args) {
        return tr(de(fuente.getPlayer()), clave, args);
    }

    public static MutableComponent tr(String idioma, String clave, Object... args) {
        String plantilla = plantilla(idioma, clave);
        MutableComponent resultado = Component.empty();
        Matcher marca = MARCA.matcher(plantilla);
        int ultimo = 0;
        int siguiente = 0;
        while (marca.find()) {
            resultado.append(plantilla.substring(ultimo, marca.start()));
            if (marca.group().equals("%%")) {
                resultado.append("%");
            } else {
                // Positional markers are 1-based: %2$s takes args[1]. They don't advance
                // siguiente, so "%2$s %s" gives args[1] then args[0].
                int indice = marca.group(1) != null ? Integer.parseInt(marca.group(1)) - 1 : siguiente++;
                // A marker past the end of args becomes empty text.
                Object arg = indice < args.length ? args[indice] : "";
                // Component arguments are copied so the result never shares a mutable component
                // with the caller.
                resultado.append(arg instanceof Component componente
                        ? componente.copy() : Component.literal(String.valueOf(arg)));
            }
            ultimo = marca.end();
        }
        // Text after the last marker, or the whole template if it has none.
        resultado.append(plantilla.substring(ultimo));
        return resultado;
    }

    /** Traducible por la clave; si falta, queda la plantilla en el idioma de la config. */
    public static MutableComponent guardado(String clave, Object... args) {
        // A client that knows the key translates it itself and formats args with its own rules.
        // Otherwise it gets the template in the config language.
        return Component.translatableWithFallback(clave, plantilla(SydaLin.config().idioma(), clave), args);
    }

    /** Redondeado a dos decimales; los enteros salen sin decimales. */
    public static String numero(String idioma, double valor) {
        // 1.234 becomes 123.4, rounds to 123 and gives 1.23. A value of 4.0 prints as "4", and
        // Spanish turns 2.5 into "2,5".
        double redondeado = Math.round(valor * 100) / 100.0;
        String texto = redondeado == Math.rint(redondeado)
                ? Long.toString((long) redondeado)
                : Double.toString(redondeado);
        // el español usa coma decimal
        return idioma.startsWith("es") ? texto.replace('.', ',') : texto;
    }

    private static Map<String, String> leer(String idioma) {
        Map<String, String> textos = new HashMap<>();
        String ruta = "/assets/sydalin/lang/" + idioma + ".json";
        try (InputStream entrada = Idioma.class.getResourceAsStream(ruta)) {
            if (entrada == null) {
                SydaLin.LOGGER.error("Falta {} en el jar", ruta);
                return textos;
            }
            // A root that is not an object, or a value that is not a string, throws a
            // RuntimeException that is caught below. Entries read before that point stay in the
            // table.
            JsonObject raiz = JsonParser.parseReader(
                    new InputStreamReader(entrada, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> par : raiz.entrySet()) {
                textos.put(par.getKey(), par.getValue().getAsString());
            }
        } catch (IOException | RuntimeException e) {
            SydaLin.LOGGER.error("No se pudo leer {}", ruta, e);
        }
        return textos;
    }
}
