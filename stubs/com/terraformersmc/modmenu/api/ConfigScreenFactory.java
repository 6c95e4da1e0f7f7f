// Stand-in for the mod-list mod's ConfigScreenFactory (Mod Menu is a mod that can't be had here).
package com.terraformersmc.modmenu.api;

import net.minecraft.client.gui.screens.Screen;

/** Crea la pantalla de configuración de un mod; parent es la pantalla a la que vuelve. */
@FunctionalInterface
public interface ConfigScreenFactory<S extends Screen> {

    S create(Screen parent);
}
