package com.sydalin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/** Lee y crea `config/sydalin.json`, mezclando lo que defina el usuario con los valores por defecto. */
public final class ArchivoDeConfiguracion {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	// Los mobs de jefe no están en los valores por defecto, pero cualquier valor que se les ponga
	// se respeta y se deja en el archivo.
	private static final String MOBS_DE_JEFE = "afijosDeJefe.porMob.";

	private ArchivoDeConfiguracion() {
	}

	public static Path ruta() {
		return FabricLoader.getInstance().getConfigDir().resolve("sydalin.json");
	}

	/**
	 * Lee el archivo, rellena lo que falte con los valores por defecto, lo valida y lo reescribe
	 * completo para que el usuario vea todas las opciones. Tira una excepción si el archivo no se
	 * puede leer, no es un objeto JSON o no pasa la validación.
	 */
	public static Configuracion leer(Path ruta) throws IOException {
		// The merge starts from the defaults serialized by Gson, so every option exists before the
		// user's values are laid over them.
		JsonObject completo = GSON.toJsonTree(Configuracion.POR_DEFECTO).getAsJsonObject();
		if (Files.exists(ruta)) {
			JsonElement leido = JsonParser.parseString(Files.readString(ruta));
			if (!leido.isJsonObject()) {
				throw new JsonParseException("el archivo tiene que ser un objeto JSON ({ ... })");
			}
			mezclar(completo, leido.getAsJsonObject(), "");
		}

		// Parsing and validation both run before the write. If either throws, the user's file is
		// left untouched rather than overwritten with merged contents.
		Configuracion config = GSON.fromJson(completo, Configuracion.class);
		config.validar();

		// This creates the config directory on a first run where it does not exist yet.
		Files.createDirectories(ruta.getParent());
		Files.writeString(ruta, GSON.toJson(completo));
		return config;
	}

	// Gson no valida claves: una clave desconocida se avisa en el log y se ignora. Los mobs de
	// afijosDeJefe.porMob.* son la excepción: se respetan y se escriben al archivo.
	private static void mezclar(JsonObject destino, JsonObject origen, String prefijo) {
		for (Map.Entry<String, JsonElement> entrada : origen.entrySet()) {
			String clave = entrada.getKey();
			JsonElement porDefecto = destino.get(clave);
			// Prefijo holds the full dotted path, so only unknown keys directly under
			// afijosDeJefe.porMob are kept. Unknown keys anywhere else are dropped with a warning.
			if (porDefecto == null && (prefijo + clave).startsWith(MOBS_DE_JEFE)) {
				destino.add(clave, entrada.getValue());
				continue;
			}
			if (porDefecto == null) {
				SydaLin.LOGGER.warn("Configuración: no existe la clave \"{}{}\", se ignora", prefijo, clave);
				continue;
			}
			// Objects on both sides merge key by key. Otherwise the user value replaces the
			// default whole, and a type mismatch only surfaces in fromJson.
			if (porDefecto.isJsonObject() && entrada.getValue().isJsonObject()) {
				mezclar(porDefecto.getAsJsonObject(), entrada.getValue().getAsJsonObject(), prefijo + clave + ".");
			} else {
				destino.add(clave, entrada.getValue());
			}
		}
	}
}
