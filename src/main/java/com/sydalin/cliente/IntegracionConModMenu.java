package com.sydalin.cliente;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Enlaza la pantalla de configuración con el menú de mods.
 */
public class IntegracionConModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Mod Menu passes its own screen as the parent, which cancelling and a successful save
        // return to.
        return PantallaDeConfiguracionDeSydaLin::new;
    }
}
