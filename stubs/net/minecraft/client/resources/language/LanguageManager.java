// Stand-in for the game's client LanguageManager (the client is a host program that can't be had here).
package net.minecraft.client.resources.language;

/** El idioma elegido en el cliente. */
public class LanguageManager {
    private String elegido = "en_us";

    public String getSelected() {
        return elegido;
    }

    public void setSelected(String idioma) {
        elegido = idioma;
    }
}
