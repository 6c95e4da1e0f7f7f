/*
 * Supplies SydaLin's settings to the generic file-driven config editor. Titles and labels are
 * translated with the player's selected game language, and reloading goes through the mod's own
 * config loader. Dropdown options are given for the language, rarity and per-mob boss affix
 * fields. All other rows come from the contents of the config file.
 */
package com.sydalin.cliente;

import com.sydalin.AfijoDeBotin;
import com.sydalin.ArchivoDeConfiguracion;
import com.sydalin.Idioma;
import com.sydalin.SydaLin;
import com.sydalin.Rareza;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;

import org.jspecify.annotations.Nullable;

/**
 * La configuración de SydaLin dentro del juego: traducciones del mod, opciones de los
 * desplegables y nombres de las rarezas. El resto de la pantalla sale del archivo.
 */
public final class PantallaDeConfiguracionDeSydaLin extends PantallaDeConfiguracion {

    public PantallaDeConfiguracionDeSydaLin(@Nullable Screen anterior) {
        super(Idioma.tr(idioma(), "sydalin.config.pantalla.titulo"), anterior,
                ArchivoDeConfiguracion.ruta());
    }

    /**
     * Resolved again on every translation, so the language the player has selected in the game is
     * read each time a text is built.
     */
    private static String idioma() {
        return Idioma.resolver(Minecraft.getInstance().getLanguageManager().getSelected());
    }

    @Override
    protected @Nullable MutableComponent traducir(String clave, Object... argumentos) {
        String idioma = idioma();
        // Returns null for keys the language lacks, so the base class falls back to its own
        // naming, such as humanizing the key.
        return Idioma.claves(idioma).contains(clave) ? Idioma.tr(idioma, clave, argumentos) : null;
    }

    @Override
    protected String prefijo() {
        return "sydalin.config";
    }

    @Override
    protected List<Component> recargar(@Nullable MinecraftServer servidor) {
        // The server argument is not used. A non-null loader message becomes the single rejected
        // problem, which makes the base class write back and reload the previous file.
        String error = SydaLin.cargarConfiguracion();
        return error == null ? List.of() : List.of(Component.literal(error));
    }

    @Override
    protected List<String> opciones(String ruta) {
        if (ruta.equals("idioma")) {
            return Idioma.DISPONIBLES;
        }
        if (ruta.equals("rarezaDeJefe") || ruta.equals("rarezaMinimaDeMaza")) {
            return Arrays.stream(Rareza.values()).map(Rareza::getSerializedName).toList();
        }
        // Every path under afijosDeJefe.porMob gets the same list. The list starts with the empty
        // option, which is labelled through the "ninguno" value key.
        if (ruta.startsWith("afijosDeJefe.porMob.")) {
            // La opción vacía se muestra como "ninguno".
            List<String> afijos = new ArrayList<>(List.of(""));
            Arrays.stream(AfijoDeBotin.values()).filter(AfijoDeBotin::deJefe)
                    .map(AfijoDeBotin::id).forEach(afijos::add);
            return afijos;
        }
        return List.of();
    }

    /** Las claves de las rarezas y de sus valores máximos se nombran como las opciones de rareza. */
    @Override
    protected Component nombre(String ruta, String clave) {
        // Only a key directly under rarezas or valoresMaximos matches. Deeper keys, or a missing
        // value translation, fall back to the inherited naming.
        if (ruta.equals("rarezas." + clave) || ruta.equals("valoresMaximos." + clave)) {
            @Nullable Component traducido = traducir(prefijo() + ".valor." + clave);
            if (traducido != null) {
                return traducido;
            }
        }
        return super.nombre(ruta, clave);
    }
}
