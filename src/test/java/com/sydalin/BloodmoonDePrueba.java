package com.sydalin;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.resources.Identifier;

/** Hace de Bloodmoon & Bosses en las pruebas: su fabric.mod.json está en el class path y registra sus adjuntos. */
public class BloodmoonDePrueba implements ModInitializer {
    static final AttachmentType<Integer> NIVEL = AttachmentRegistry.create(id("nivel"));
    static final AttachmentType<Boolean> JEFE = AttachmentRegistry.create(id("jefe"));
    static final AttachmentType<String> AFIJO = AttachmentRegistry.create(id("afijo"));

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(NivelDelMob.BLOODMOON, path);
    }

    @Override
    public void onInitialize() {
        SydaLin.LOGGER.info("Bloodmoon de prueba: adjuntos {}, {} y {}", NIVEL, JEFE, AFIJO);
    }
}
