// Stand-in for the game's dedicated server start (the game's server is a host program that can't be had here):
// it plays the host's part and no more, with one operator player whose commands come from standard input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemLore;

/** Arranca los mods y un servidor con un mundo y un operador; cada línea leída es un comando suyo. */
public final class Main {
    private Main() {
    }

    /** El primer argumento es el idioma del cliente del jugador (en_us si no hay). */
    public static void main(String[] args) throws IOException {
        FabricLoader.iniciar();
        MinecraftServer servidor = new MinecraftServer();
        ServerPlayer jugador = new ServerPlayer(servidor.overworld(),
                new ClientInformation(args.length > 0 ? args[0] : "en_us"), 4);
        BufferedReader entrada = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.println("Listo: escribí un comando por línea, por ejemplo /sydalin generar 30 epica armadura");
        for (String linea = entrada.readLine(); linea != null; linea = entrada.readLine()) {
            if (linea.isBlank()) {
                continue;
            }
            List<Component> mensajes = jugador.mensajes();
            List<ItemStack> objetos = jugador.getInventory().objetos();
            int mensajesAntes = mensajes.size();
            int objetosAntes = objetos.size();
            servidor.getCommands().performPrefixedCommand(jugador.createCommandSourceStack(), linea.trim());
            mensajes.subList(mensajesAntes, mensajes.size()).forEach(m -> System.out.println("[chat] " + m.getString()));
            objetos.subList(objetosAntes, objetos.size()).forEach(Main::mostrar);
        }
    }

    /** La ayuda del objeto en texto plano: nombre y color, lore y modificadores de atributos. */
    private static void mostrar(ItemStack stack) {
        Component nombre = stack.getHoverName();
        boolean brilla = Boolean.TRUE.equals(stack.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE));
        System.out.println("[objeto] " + nombre.getString() + " {" + nombre.getStyle().getColor() + (brilla ? ", brilla" : "") + "}");
        for (Component linea : stack.getOrDefault(DataComponents.LORE, new ItemLore(List.of())).lines()) {
            System.out.println("    " + linea.getString() + " {" + linea.getStyle().getColor() + "}");
        }
        for (ItemAttributeModifiers.Entry e : stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers()) {
            AttributeModifier m = e.modifier();
            String valor = m.operation() == AttributeModifier.Operation.ADD_VALUE
                    ? String.format("%+.3f", m.amount()) : String.format("%+.1f%%", m.amount() * 100);
            System.out.println("    " + e.slot().getSerializedName() + ": " + valor + " " + e.attribute().value().id() + " (" + m.id() + ")");
        }
    }
}
