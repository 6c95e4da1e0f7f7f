// Stand-in for the game's client CycleButton (the client is a host program that can't be had here).
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

/** Un botón que pasa por una lista de valores. */
public class CycleButton<T> extends AbstractWidget {
    private final Component name;
    private final Builder<T> datos;
    private final OnValueChange<T> alCambiar;
    private T value;

    private CycleButton(int x, int y, int width, int height, Component name, Builder<T> datos,
            OnValueChange<T> alCambiar) {
        super(width, height, name);
        setPosition(x, y);
        this.name = name;
        this.datos = datos;
        this.alCambiar = alCambiar;
        setValue(datos.inicial);
    }

    public static <T> Builder<T> builder(Function<T, Component> aTexto, T inicial) {
        return new Builder<>(aTexto, inicial);
    }

    public static Builder<Boolean> onOffBuilder(boolean inicial) {
        return builder((Boolean valor) -> valor
                ? Component.translatableWithFallback("options.on", "ON")
                : Component.translatableWithFallback("options.off", "OFF"), inicial)
                .withValues(List.of(true, false));
    }

    public T getValue() {
        return value;
    }

    /** Cambia el valor sin avisar, como en el juego. */
    public void setValue(T value) {
        this.value = value;
        Component texto = datos.aTexto.apply(value);
        setMessage(datos.soloValor ? texto : Component.empty().append(name).append(": ").append(texto));
    }

    /** Como un clic: pasa al valor siguiente y avisa. */
    public void onPress() {
        // This always steps forward, while the game's button steps back when Shift is held. A
        // value missing from the list gives index -1, so the press lands on the first value: with
        // three values, (-1 + 1) % 3 = 0.
        setValue(datos.values.get((datos.values.indexOf(value) + 1) % datos.values.size()));
        alCambiar.onValueChange(this, value);
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> boton, T valor);
    }

    public static final class Builder<T> {
        private final Function<T, Component> aTexto;
        private final T inicial;
        private List<T> values = List.of();
        private boolean soloValor;

        private Builder(Function<T, Component> aTexto, T inicial) {
            this.aTexto = aTexto;
            this.inicial = inicial;
        }

        public Builder<T> withValues(List<T> values) {
            this.values = List.copyOf(values);
            return this;
        }

        public Builder<T> displayOnlyValue() {
            soloValor = true;
            return this;
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component name,
                OnValueChange<T> alCambiar) {
            return new CycleButton<>(x, y, width, height, name, this, alCambiar);
        }
    }
}
