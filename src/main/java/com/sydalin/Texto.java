package com.sydalin;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/** Ayudas para el texto de los objetos: números en el idioma de la config y líneas de lore. */
final class Texto {

    private Texto() {
    }

    /**
     * Always uses the config language, whoever later reads the text.
     */
    static String numero(double valor) {
        return Idioma.numero(SydaLin.config().idioma(), valor);
    }

    /** Una línea de lore con el color dado y sin cursiva. */
    static MutableComponent lore(Component texto, ChatFormatting color) {
        // Item lore is italic by default, so italics are turned off explicitly.
        return texto.copy().withStyle(color).withStyle(estilo -> estilo.withItalic(false));
    }
}
