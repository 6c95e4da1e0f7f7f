package com.sydalin.cliente;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.components.ScrollableLayout;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.layouts.GridLayout;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ARGB;

import org.jspecify.annotations.Nullable;

/**
 * Editor del archivo JSON de configuración: se construye solo a partir de los campos que trae.
 * Los cambios se aplican sobre el árbol leído y al guardar se escribe el archivo entero de nuevo.
 *
 * Quien extienda la pantalla solo declara de qué mod es ({@link #prefijo()}), cómo traduce sus
 * claves ({@link #traducir}) y cómo releerla ({@link #recargar}). Los nombres de los campos salen de
 * {@code <prefijo>.campo.<clave>}, la ayuda de {@code <prefijo>.ayuda.<clave>}, los textos de la
 * interfaz de {@code <prefijo>.pantalla.<llave>} y las opciones de los desplegables de
 * {@code <prefijo>.valor.<clave>}.
 *
 * Si el juego corre como servidor embebido, guardar relee la configuración en el hilo del servidor
 * mediante "recargar"; conectado a un servidor remoto se avisa en la propia pantalla.
 */
public abstract class PantallaDeConfiguracion extends Screen {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping()
            .create();

    private static final int ANCHO_ETIQUETA = 200;
    private static final int ANCHO_CONTROL = 110;
    /**
     * The 8 matches the grid's column spacing, so a full row is 200 + 8 + 110 = 318 wide.
     */
    private static final int ANCHO_FILA = ANCHO_ETIQUETA + 8 + ANCHO_CONTROL;
    private static final int ALTO_FILA = 20;
    private static final int SANGRIA = 10;
    private static final int ROJO = ARGB.opaque(0xFF5555);

    private final @Nullable Screen anterior;
    private final Path archivo;
    private final @Nullable JsonObject raiz;
    private final @Nullable String errorDeLectura;
    /**
     * Built once in the constructor and reused by every init, so the row order always follows the
     * file.
     */
    private final List<Entrada> entradas = new ArrayList<>();
    /**
     * Text-box contents by route. They live here, not in the widgets, so typed text survives a
     * resize or the rebuild after a rejected save.
     */
    private final Map<String, String> textos = new HashMap<>();
    /**
     * The text last written for each route. Saving skips fields whose text still equals it, so
     * untouched numbers keep their exact form in the file.
     */
    private final Map<String, String> textosOriginales = new HashMap<>();

    private HeaderAndFooterLayout marco = new HeaderAndFooterLayout(this);
    private @Nullable ScrollableLayout lista;
    private @Nullable Button botonGuardar;

    /**
     * Problems from the last rejected save, shown as warnings when the widgets are rebuilt.
     */
    private List<Component> problemas = List.of();
    private boolean guardando;

    /**
     * If the file can't be read, the tree stays null: no rows are built and saving stays disabled.
     */
    protected PantallaDeConfiguracion(Component titulo, @Nullable Screen anterior, Path archivo) {
        super(titulo);
        this.anterior = anterior;
        this.archivo = archivo;
        JsonObject leida = null;
        String error = null;
        try {
            JsonElement contenido = JsonParser.parseString(Files.readString(archivo, StandardCharsets.UTF_8));
            if (contenido.isJsonObject()) {
                leida = contenido.getAsJsonObject();
            } else {
                error = "no es un objeto JSON";
            }
        } catch (IOException | JsonParseException e) {
            // A null exception message is shown as "null".
            error = String.valueOf(e.getMessage());
        }
        this.raiz = leida;
        this.errorDeLectura = error;
        if (leida != null) {
            recorrer(leida, "", 0);
        }
    }

    /**
     * Traduce la clave completa con el idioma que este mod haya resuelto para el jugador, o
     * {@code null} si no la conoce.
     */
    protected abstract @Nullable MutableComponent traducir(String clave, Object... args);

    /** Raíz de las traducciones: cada campo vive en {@code <prefijo>.campo.<clave>}. */
    protected abstract String prefijo();

    /**
     * Vuelve a leer la configuración en disco. Devuelve vacío si aceptó todo, o los problemas que
     * rechazó, uno por renglón. Si el juego corre como servidor embebido recibe su
     * {@link MinecraftServer} y se llama en su hilo; si no, llega {@code null}.
     */
    protected abstract List<Component> recargar(@Nullable MinecraftServer servidor);

    /**
     * Las opciones fijas de los campos de texto que las tienen, para cambiarlas con un clic en vez de
     * escribirlas. Vacío si el campo es libre.
     */
    protected List<String> opciones(String ruta) {
        return List.of();
    }

    /**
     * Si los campos numéricos de esta ruta admiten decimales. Si no, son enteros y así se les muestra.
     */
    protected boolean admiteDecimales(String ruta) {
        return false;
    }

    /** Si el archivo se lee y se escribe pensando en el juego corriendo dentro de un mundo. */
    protected boolean esDelServidor() {
        return true;
    }

    /** Botones extra del pie, entre guardar y cancelar. Por defecto, ninguno. */
    protected void agregarBotones(LinearLayout pie) {
    }

    /**
     * El nombre visible de un campo: primero por la ruta completa, después por la clave sola. Sin
     * traducción, una clave con dos puntos se toma como id de entidad del juego y cualquier otra se
     * vuelve legible.
     */
    protected Component nombre(String ruta, String clave) {
        @Nullable Component traducido = traducirPrimera(prefijo() + ".campo." + ruta, prefijo() + ".campo." + clave);
        if (traducido != null) {
            return traducido;
        }
        int dosPuntos = clave.indexOf(':');
        // Only a colon after the first character counts. "ns:name" becomes "entity.ns.name"; a key
        // starting with a colon is humanized instead.
        if (dosPuntos > 0) {
            return Component.translatable(
                    "entity." + clave.substring(0, dosPuntos) + "." + clave.substring(dosPuntos + 1));
        }
        return Component.literal(humanizar(clave));
    }

    /**
     * Depth-first, so each section row comes right before its children. Routes join keys with
     * dots, e.g. a key b inside a becomes "a.b". Each row keeps its parent object so edits go
     * straight into the tree.
     */
    private void recorrer(JsonObject objeto, String prefijo, int profundidad) {
        for (Map.Entry<String, JsonElement> entrada : objeto.entrySet()) {
            String ruta = prefijo + entrada.getKey();
            JsonElement valor = entrada.getValue();
            if (valor.isJsonObject()) {
                entradas.add(new Seccion(ruta, entrada.getKey(), profundidad));
                recorrer(valor.getAsJsonObject(), ruta + ".", profundidad + 1);
            } else {
                entradas.add(new Valor(objeto, ruta, entrada.getKey(), profundidad));
                // Booleans get no text entry because their toggle writes into the tree directly.
                // Arrays and JSON null get none either and are shown read-only.
                if (valor.isJsonPrimitive() && !valor.getAsJsonPrimitive().isBoolean()) {
                    String texto = texto(valor.getAsJsonPrimitive());
                    textos.put(ruta, texto);
                    textosOriginales.put(ruta, texto);
                }
            }
        }
    }

    @Override
    protected void init() {
        // init runs again on every resize and rebuild, so the layout is rebuilt from scratch.
        // Lasting state is only in the tree and the text maps.
        marco = new HeaderAndFooterLayout(this);
        marco.addTitleHeader(title, font);

        LinearLayout contenido = LinearLayout.vertical().spacing(6);
        for (Component aviso : avisos()) {
            contenido.addChild(new MultiLineTextWidget(aviso, font).setMaxWidth(ANCHO_FILA));
        }

        GridLayout grilla = new GridLayout().columnSpacing(8).rowSpacing(4);
        int fila = 0;
        for (Entrada entrada : entradas) {
            int sangria = entrada.profundidad() * SANGRIA;
            // Sections get 8 pixels of space above them, except on the first row.
            int arriba = fila > 0 && entrada instanceof Seccion ? 8 : 0;
            Component nombre = nombre(entrada.ruta(), entrada.clave());
            if (entrada instanceof Valor valor) {
                // The label shrinks by its indent so label plus padding stays 200 wide, e.g. depth
                // 2 gives 20 padding and a 180 label.
                StringWidget etiqueta = new StringWidget(ANCHO_ETIQUETA - sangria, ALTO_FILA, nombre, font);
                etiqueta.setTooltip(ayuda(valor));
                grilla.addChild(etiqueta, fila, 0, celda -> celda.paddingLeft(sangria));
                grilla.addChild(control(valor, nombre), fila, 1);
            } else {
                MutableComponent titulo = nombre.copy().withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD);
                // Section titles span both columns.
                grilla.addChild(new StringWidget(ANCHO_FILA - sangria, 12, titulo, font), fila, 0, 1, 2,
                        celda -> celda.paddingLeft(sangria).paddingTop(arriba));
            }
            fila++;
        }
        contenido.addChild(grilla);
        lista = marco.addToContents(new ScrollableLayout(minecraft, contenido,
                marco.getContentHeight()));

        LinearLayout pie = marco.addToFooter(LinearLayout.horizontal().spacing(8));
        botonGuardar = pie.addChild(
                Button.builder(tr("guardar"), b -> guardar()).width(100).build());
        agregarBotones(pie);
        pie.addChild(Button.builder(CommonComponents.GUI_CANCEL, b -> onClose()).width(100).build());

        // Widgets are registered only after the whole layout exists.
        marco.visitWidgets(this::addRenderableWidget);
        repositionElements();
        actualizarGuardar();
    }

    @Override
    protected void repositionElements() {
        // Nothing to arrange until init has built the list.
        if (lista == null) {
            return;
        }
        // The list is measured first and its height capped to the content area. The frame is
        // arranged next, and the list is positioned last, centred under the header.
        lista.arrangeElements();
        lista.setMaxHeight(marco.getContentHeight());
        marco.arrangeElements();
        lista.setPosition(width / 2 - lista.getWidth() / 2, marco.getHeaderHeight());
    }

    /**
     * Los avisos arriba de la lista: si el archivo no se pudo leer, si se está conectado a un
     * servidor remoto y los problemas que rechazó el último guardado.
     */
    private List<Component> avisos() {
        List<Component> avisos = new ArrayList<>();
        if (errorDeLectura != null) {
            avisos.add(tr("no_se_leyo", archivo.getFileName(), errorDeLectura)
                    .withStyle(ChatFormatting.RED));
        }
        // Connected to a server but with no embedded one means the server is remote. Saving there
        // only changes the local file.
        if (esDelServidor() && minecraft.getConnection() != null && minecraft.getSingleplayerServer() == null) {
            avisos.add(tr("servidor_remoto", archivo.getFileName()).withStyle(ChatFormatting.YELLOW));
        }
        if (!problemas.isEmpty()) {
            avisos.add(tr("no_se_guardo").withStyle(ChatFormatting.RED));
            for (Component problema : problemas) {
                avisos.add(Component.literal("• ").append(problema).withStyle(ChatFormatting.RED));
            }
        }
        return avisos;
    }

    /** El control de un valor: interruptor, desplegable o caja de texto, según la clase del valor. */
    private AbstractWidget control(Valor valor, Component nombre) {
        @Nullable JsonPrimitive actual = valor.actual();

        // Covers arrays, objects and JSON null. The tooltip shows the element as JSON text.
        if (actual == null) {
            // Una lista o un objeto no se editan acá: el contenido se muestra en la ayuda.
            StringWidget soloLectura = new StringWidget(ANCHO_CONTROL, ALTO_FILA,
                    tr("en_el_archivo").withStyle(ChatFormatting.GRAY), font);
            soloLectura.setTooltip(Tooltip.create(Component.literal(String.valueOf(valor.objeto().get(valor.clave())))));
            return soloLectura;
        }

        if (actual.isBoolean()) {
            // The toggle writes into the tree at once. Nothing reaches disk until saving.
            return CycleButton.onOffBuilder(actual.getAsBoolean()).displayOnlyValue()
                    .create(0, 0, ANCHO_CONTROL, ALTO_FILA, nombre,
                            (b, nuevo) -> valor.objeto().addProperty(valor.clave(), nuevo));
        }

        // Copied because an extra value may be added below.
        List<String> opciones = new ArrayList<>(opciones(valor.ruta()));
        // Only string values become a dropdown; a number with options is still a text box. This
        // has to stay in step with esTexto.
        if (!opciones.isEmpty() && actual.isString()) {
            if (!opciones.contains(actual.getAsString())) {
                // Un valor que no está en la lista se agrega para que siga visible.
                opciones.add(actual.getAsString());
            }
            return CycleButton.builder(this::nombreDeOpcion, actual.getAsString()).withValues(opciones)
                    .displayOnlyValue()
                    .create(0, 0, ANCHO_CONTROL, ALTO_FILA, nombre,
                            (b, nuevo) -> valor.objeto().addProperty(valor.clave(), nuevo));
        }

        EditBox caja = new EditBox(font, 0, 0, ANCHO_CONTROL, ALTO_FILA, nombre);
        caja.setMaxLength(Math.max(256, textos.getOrDefault(valor.ruta(), "").length()));
        caja.setValue(textos.getOrDefault(valor.ruta(), ""));
        // Cursor at the start so long values show their beginning.
        caja.moveCursorToStart(false);
        pintar(caja, valor, actual);
        caja.setResponder(texto -> {
            textos.put(valor.ruta(), texto);
            pintar(caja, valor, actual);
            actualizarGuardar();
        });
        return caja;
    }

    /** El color de la letra de una caja: rojo mientras el texto no sea válido para el tipo del valor. */
    private void pintar(EditBox caja, Valor valor, JsonPrimitive original) {
        String texto = textos.getOrDefault(valor.ruta(), "");
        boolean valido = interpretar(valor, original, texto) != null;
        caja.setTextColor(valido ? ARGB.opaque(0xE0E0E0) : ROJO);
    }

    private Tooltip ayuda(Valor valor) {
        MutableComponent texto = Component.empty();
        @Nullable Component ayuda = traducirPrimera(prefijo() + ".ayuda." + valor.ruta(),
                prefijo() + ".ayuda." + valor.clave());
        if (ayuda != null) {
            texto.append(ayuda).append("\n");
        }
        @Nullable JsonPrimitive actual = valor.actual();
        if (actual != null && actual.isNumber()) {
            texto.append(tr(entero(valor, actual) ? "entero" : "decimal")
                    .withStyle(ChatFormatting.GRAY)).append("\n");
        }
        return Tooltip.create(texto.append(Component.literal(valor.ruta()).withStyle(ChatFormatting.DARK_GRAY)));
    }

    private Component nombreDeOpcion(String opcion) {
        @Nullable Component traducido = traducir(prefijo() + ".valor." + (opcion.isEmpty() ? "ninguno" : opcion));
        return traducido != null ? traducido : Component.literal(opcion.isEmpty() ? "—" : opcion);
    }

    private void actualizarGuardar() {
        if (botonGuardar == null) {
            return;
        }
        // Saving stays off while any text field doesn't parse, while a save is running, or when
        // the file couldn't be read.
        boolean todoValido = true;
        for (Entrada entrada : entradas) {
            if (entrada instanceof Valor valor
                    && esTexto(valor)
                    && interpretar(valor, valor.actual(), textos.get(valor.ruta())) == null) {
                todoValido = false;
                break;
            }
        }
        botonGuardar.active = raiz != null && !guardando && todoValido;
    }

    /** Un valor se edita como texto si no es un interruptor ni un desplegable. */
    private boolean esTexto(Valor valor) {
        @Nullable JsonPrimitive actual = valor.actual();
        // Numbers are always text boxes, strings only when they have no options. This must match
        // the choice made in control.
        return actual != null && !actual.isBoolean() && (actual.isNumber() || opciones(valor.ruta()).isEmpty());
    }

    /**
     * Si un número se muestra y guarda sin decimales: la ruta no admite decimales y el valor original
     * no tiene punto ni exponente.
     */
    private boolean entero(Valor valor, JsonPrimitive original) {
        String texto = original.getAsString();
        return !admiteDecimales(valor.ruta())
                && texto.indexOf('.') < 0
                && texto.indexOf('e') < 0
                && texto.indexOf('E') < 0;
    }

    /**
     * Pasa lo que hay en la caja al tipo del valor original. Un número acepta coma o punto decimal;
     * los enteros deben caber en un long sin decimales y los decimales se guardan con al menos una
     * cifra decimal. Devuelve {@code null} si el texto falta o no es válido.
     */
    private @Nullable JsonPrimitive interpretar(Valor valor, @Nullable JsonPrimitive original, @Nullable String texto) {
        if (original == null || texto == null) {
            return null;
        }
        if (!original.isNumber()) {
            // Any text is accepted for a string, including an empty one.
            return new JsonPrimitive(texto);
        }
        BigDecimal numero;
        try {
            // Comma and point both work: "1,5" gives 1.5. "1.000,5" becomes "1.000.5" and is
            // rejected.
            numero = new BigDecimal(texto.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
        if (entero(valor, original)) {
            try {
                // "2.0" is accepted as 2. "2.5" or a value beyond the long range gives null.
                return new JsonPrimitive(numero.longValueExact());
            } catch (ArithmeticException e) {
                return null;
            }
        }
        // "3" is saved as 3.0 so it stays decimal on the next read. "2.50" keeps its scale and
        // "1E+3" becomes 1000.0.
        return new JsonPrimitive(numero.scale() > 0 ? numero : numero.setScale(1));
    }

    private void guardar() {
        if (raiz == null || guardando) {
            return;
        }
        // Only text fields whose text changed are written into the tree.
        for (Entrada entrada : entradas) {
            if (entrada instanceof Valor valor && esTexto(valor)) {
                String texto = textos.get(valor.ruta());
                if (texto == null || texto.equals(textosOriginales.get(valor.ruta()))) {
                    continue;
                }
                @Nullable JsonPrimitive nuevo = interpretar(valor, valor.actual(), texto);
                if (nuevo == null) {
                    return; // el botón está apagado, pero por las dudas no se escribe nada inválido
                }
                valor.objeto().add(valor.clave(), nuevo);
                textosOriginales.put(valor.ruta(), texto);
            }
        }
        // The file always ends with a newline.
        String contenido = GSON.toJson(raiz) + "\n";

        // Set before the task starts so the button turns off and a second click returns early.
        guardando = true;
        actualizarGuardar();
        // Con servidor embebido se aplica en su hilo; el resultado vuelve al hilo del cliente.
        MinecraftServer servidor = esDelServidor() ? minecraft.getSingleplayerServer() : null;
        // With an embedded server the reload runs on its thread. Otherwise aplicar runs right here
        // on the client thread and the future is already complete.
        CompletableFuture<List<Component>> tarea = servidor != null
                ? servidor.submit(() -> aplicar(contenido, servidor))
                : CompletableFuture.completedFuture(aplicar(contenido, null));
        // Running on the client as executor brings terminar back to the client thread. An
        // exception becomes a single problem line.
        tarea.whenCompleteAsync((rechazado, error) -> terminar(error == null
                ? rechazado
                : List.of(Component.literal(String.valueOf(error.getMessage())))), minecraft);
    }

    /**
     * Escribe el archivo y pide la relectura. Si la relectura rechaza algo y había una copia de lo
     * anterior, vuelve a escribir esa copia y la relee, devolviendo igual los problemas.
     */
    private List<Component> aplicar(String contenido, @Nullable MinecraftServer servidor) {
        // The previous contents are read before overwriting; they are the only way back if the new
        // file is rejected.
        @Nullable String antes = null;
        try {
            antes = Files.readString(archivo, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Sin copia de lo anterior no hay a dónde volver si el archivo nuevo se rechaza.
        }
        try {
            // Creates missing parent folders.
            Files.createDirectories(archivo.getParent());
            Files.writeString(archivo, contenido, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return List.of(tr("no_se_escribio", archivo.getFileName(), String.valueOf(e.getMessage())));
        }

        List<Component> rechazado = recargar(servidor);
        // On rejection the old file is restored and reloaded, but the first problems are still
        // returned. The result of the second reload is ignored. The tree keeps the edits so they
        // can be fixed and saved again.
        if (!rechazado.isEmpty() && antes != null) {
            try {
                Files.writeString(archivo, antes, StandardCharsets.UTF_8);
            } catch (IOException e) {
                return List.of(tr("no_se_escribio", archivo.getFileName(), String.valueOf(e.getMessage())));
            }
            recargar(servidor);
        }
        return rechazado;
    }

    private void terminar(List<Component> rechazado) {
        // Cleared even if the screen was left, since this instance may not be reopened.
        guardando = false;
        if (minecraft.gui.screen() != this) {
            return; // se salió mientras guardaba: no hay pantalla que actualizar
        }
        if (rechazado.isEmpty()) {
            minecraft.gui.setScreen(anterior);
        } else {
            problemas = rechazado;
            // rebuildWidgets runs init again, which shows the problems through avisos. Typed text
            // is kept in the text maps.
            rebuildWidgets();
        }
    }

    @Override
    public void onClose() {
        minecraft.gui.setScreen(anterior);
    }

    // --- traducción a cargo de cada mod ---

    /** Los textos de la interfaz salen de {@code <prefijo>.pantalla.<llave>}. */
    private MutableComponent tr(String clave, Object... args) {
        @Nullable MutableComponent traducido = traducir(prefijo() + ".pantalla." + clave, args);
        // Without a translation the bare key is shown.
        return traducido != null ? traducido : Component.literal(clave);
    }

    /**
     * The first key with a translation wins, so the full route takes priority over the key alone.
     */
    private @Nullable Component traducirPrimera(String... claves) {
        for (String clave : claves) {
            @Nullable Component traducido = traducir(clave);
            if (traducido != null) {
                return traducido;
            }
        }
        return null;
    }

    // --- utilidades ---

    /**
     * El texto para la caja: un número en notación científica se muestra en forma plana, sin ceros
     * finales.
     */
    private static String texto(JsonPrimitive valor) {
        String texto = valor.getAsString();
        // Only scientific notation is rewritten: "1.50E2" shows as "150" and "1.0E-4" as "0.0001".
        // "1.50" stays as it is.
        if (valor.isNumber() && (texto.indexOf('E') >= 0 || texto.indexOf('e') >= 0)) {
            return new BigDecimal(texto).stripTrailingZeros().toPlainString();
        }
        return texto;
    }

    /**
     * El nombre legible de una clave sin traducción: guiones y mayúsculas internas pasan a espacios,
     * y la primera letra va en mayúscula.
     */
    static String humanizar(String clave) {
        StringBuilder texto = new StringBuilder();
        for (int i = 0; i < clave.length(); i++) {
            char letra = clave.charAt(i);
            if (letra == '_' || letra == '-') {
                texto.append(' ');
            } else if (Character.isUpperCase(letra) && i > 0) {
                texto.append(' ').append(Character.toLowerCase(letra));
            } else {
                texto.append(letra);
            }
        }
        return texto.isEmpty() ? clave
                : texto.substring(0, 1).toUpperCase(Locale.ROOT) + texto.substring(1);
    }

    /** Una fila de la pantalla: la lista aplanada del árbol, con la sangría de cada nivel. */
    private sealed interface Entrada permits Seccion, Valor {
        String ruta();

        String clave();

        int profundidad();
    }

    private record Seccion(String ruta, String clave, int profundidad) implements Entrada {
    }

    private record Valor(JsonObject objeto, String ruta, String clave, int profundidad) implements Entrada {
        /** El valor como primitivo, o {@code null} si es una lista o un objeto. */
        @Nullable JsonPrimitive actual() {
            // Read from the tree on every call, so it reflects values a save already wrote.
            JsonElement valor = objeto.get(clave);
            return valor != null && valor.isJsonPrimitive() ? valor.getAsJsonPrimitive() : null;
        }
    }
}
