/*
 * Registers a `/sydalin` command that needs gamemaster permission and has two branches. `generar`
 * reads a level and up to three optional ids, passing null for any the player leaves out. It fills
 * a missing rarity or type at random from the configuration and checks any given id against its
 * enum. It then builds the item and hands it to the player. `recargar` rereads the configuration
 * and reports either success or the error text.
 */
package com.sydalin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/** `/sydalin generar` y `/sydalin recargar`, para probar el botín y releer la configuración. */
public final class ComandoBotin {
	private ComandoBotin() {
	}

	public static void registrar(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Each optional argument is nested inside the previous one, so a type can only follow a
		// rarity, and a boss affix can only follow both. Every `executes` passes null for the
		// arguments it lacks.
		dispatcher.register(Commands.literal("sydalin")
				.requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
				.then(Commands.literal("generar")
						.then(Commands.argument("nivel", IntegerArgumentType.integer(1))
								.executes(ctx -> generar(ctx, null, null, null))
								.then(Commands.argument("rareza", StringArgumentType.word())
										.suggests((ctx, sugerencias) -> SharedSuggestionProvider.suggest(ids(Rareza.values()), sugerencias))
										.executes(ctx -> generar(ctx, StringArgumentType.getString(ctx, "rareza"), null, null))
										.then(Commands.argument("tipo", StringArgumentType.word())
												.suggests((ctx, sugerencias) -> SharedSuggestionProvider.suggest(ids(TipoDeObjeto.values()), sugerencias))
												.executes(ctx -> generar(ctx, StringArgumentType.getString(ctx, "rareza"), StringArgumentType.getString(ctx, "tipo"), null))
												.then(Commands.argument("afijoDeJefe", StringArgumentType.word())
														.suggests((ctx, sugerencias) -> SharedSuggestionProvider.suggest(idsDeJefe(), sugerencias))
														.executes(ctx -> generar(ctx, StringArgumentType.getString(ctx, "rareza"), StringArgumentType.getString(ctx, "tipo"), StringArgumentType.getString(ctx, "afijoDeJefe"))))))))
				.then(Commands.literal("recargar")
						.executes(ComandoBotin::recargar)));
	}

	private static int generar(CommandContext<CommandSourceStack> ctx, @Nullable String idRareza, @Nullable String idTipo, @Nullable String idDeJefe)
			throws CommandSyntaxException {
		CommandSourceStack fuente = ctx.getSource();
		// Fails with a CommandSyntaxException when the source is not a player, such as the server
		// console, before anything is generated.
		ServerPlayer jugador = fuente.getPlayerOrException();
		Configuracion config = SydaLin.config();
		RandomSource random = jugador.getRandom();

		int nivel = IntegerArgumentType.getInteger(ctx, "nivel");
		// A random rarity is weighted by the typed level. A typed id goes through `porId`, which
		// yields null for an unknown name; the check below catches that case.
		Rareza rareza = idRareza == null ? GeneradorDeBotin.elegirRareza(config, nivel, random) : Rareza.porId(idRareza);
		if (rareza == null) {
			fuente.sendFailure(Idioma.tr(fuente, "sydalin.comando.rareza_desconocida", idRareza, String.join(", ", ids(Rareza.values()))));
			return 0;
		}
		TipoDeObjeto tipo = idTipo == null ? GeneradorDeBotin.elegirTipo(config, random) : TipoDeObjeto.porId(idTipo);
		if (tipo == null) {
			fuente.sendFailure(Idioma.tr(fuente, "sydalin.comando.tipo_desconocido", idTipo, String.join(", ", ids(TipoDeObjeto.values()))));
			return 0;
		}

		// El afijo de jefe es opcional, y si se da tiene que ser uno de jefe.
		AfijoDeBotin deJefe = idDeJefe == null ? null : AfijoDeBotin.porId(idDeJefe);
		// `porId` searches every affix, so an ordinary one such as `afilado` is found but still
		// rejected here because it is not a boss affix.
		if (idDeJefe != null && (deJefe == null || !deJefe.deJefe())) {
			fuente.sendFailure(Idioma.tr(fuente, "sydalin.comando.afijo_de_jefe_desconocido", idDeJefe, String.join(", ", idsDeJefe())));
			return 0;
		}

		ItemStack objeto = GeneradorDeBotin.generar(config, nivel, rareza, tipo, deJefe, random);
		// The name is read before the stack goes to the inventory, which can empty the stack when
		// it takes it.
		Component nombre = objeto.getHoverName();
		// Whatever the inventory cannot take is dropped in the world at the player's position
		// instead.
		if (!jugador.getInventory().add(objeto)) {
			jugador.spawnAtLocation(jugador.level(), objeto);
		}
		// `false` keeps this message from being broadcast to other operators. `recargar` passes
		// `true`, so a reload is announced to them.
		fuente.sendSuccess(() -> Idioma.tr(fuente, "sydalin.comando.generado", nombre), false);
		return 1;
	}

	private static int recargar(CommandContext<CommandSourceStack> ctx) {
		// cargarConfiguracion returns null on success, or the error text to show otherwise.
		String error = SydaLin.cargarConfiguracion();
		if (error != null) {
			ctx.getSource().sendFailure(Idioma.tr(ctx.getSource(), "sydalin.comando.recarga_fallida", error));
			return 0;
		}
		ctx.getSource().sendSuccess(() -> Idioma.tr(ctx.getSource(), "sydalin.comando.recargada"), true);
		return 1;
	}

	/**
	 * Uses the same `deJefe()` filter as the check in `generar`, so suggestions and the error list
	 * show exactly the accepted ids.
	 */
	private static String[] idsDeJefe() {
		return Arrays.stream(AfijoDeBotin.values()).filter(AfijoDeBotin::deJefe).map(AfijoDeBotin::id).toArray(String[]::new);
	}

	private static String[] ids(StringRepresentable[] valores) {
		return Arrays.stream(valores).map(StringRepresentable::getSerializedName).toArray(String[]::new);
	}
}
