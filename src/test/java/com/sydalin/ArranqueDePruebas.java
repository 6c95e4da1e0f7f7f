package com.sydalin;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Antes de cualquier prueba, arranca los mods una vez, como el juego con el cargador. */
public class ArranqueDePruebas implements LauncherSessionListener {

    @Override
    public void launcherSessionOpened(LauncherSession sesion) {
        FabricLoader.iniciar();
    }
}
