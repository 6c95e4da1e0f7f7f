// Stand-in for the game's client start (the client is a host program that can't be had here).
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;

/** Abre la pantalla de configuración de cada mod y la muestra en texto. Argumento: el idioma (en_us). */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        Minecraft cliente = Minecraft.getInstance();
        cliente.getLanguageManager().setSelected(args.length > 0 ? args[0] : "en_us");
        FabricLoader.iniciar();
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            cliente.gui.setScreen(api.getModConfigScreenFactory().create(null));
            mostrar(cliente.gui.screen());
        }
    }

    /** Un renglón por altura: [caja], <desplegable>, (botón). */
    private static void mostrar(Screen pantalla) {
        String separador = "";
        int y = Integer.MIN_VALUE;
        for (AbstractWidget control : pantalla.children()) {
            System.out.print((control.getY() == y ? "  " : separador) + texto(control));
            separador = "\n";
            y = control.getY();
        }
        System.out.println();
    }

    private static String texto(AbstractWidget control) {
        String texto = control.getMessage().getString();
        return switch (control) {
            case EditBox caja -> "[" + caja.getValue() + "]";
            case CycleButton<?> desplegable -> "<" + texto + ">";
            case Button boton -> "(" + texto + (boton.active ? ")" : ", off)");
            default -> texto;
        };
    }
}
