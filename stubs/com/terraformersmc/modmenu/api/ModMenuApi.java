// Stand-in for the mod-list mod's API (Mod Menu is a mod that can't be had here).
package com.terraformersmc.modmenu.api;

/** El entrypoint `modmenu` de un mod: da la fábrica de su pantalla de configuración. */
public interface ModMenuApi {

    ConfigScreenFactory<?> getModConfigScreenFactory();
}
