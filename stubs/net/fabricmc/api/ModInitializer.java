// Stand-in for the mod loader's ModInitializer (the loader is a host program that can't be had here).
package net.fabricmc.api;

/** El entrypoint `main` de un mod. */
public interface ModInitializer {

    void onInitialize();
}
