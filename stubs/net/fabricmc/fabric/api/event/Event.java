// Stand-in for the loader API's Event (a library that is not served here): a small working replacement.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/** Un evento: los oyentes se llaman en el orden en que se registraron. */
public final class Event<T> {
    private final List<T> oyentes = new CopyOnWriteArrayList<>();
    private final T invocador;

    /** El invocador recibe la lista viva de oyentes y los recorre. */
    public Event(Function<List<T>, T> invocador) {
        this.invocador = invocador.apply(oyentes);
    }

    public void register(T oyente) {
        oyentes.add(oyente);
    }

    public T invoker() {
        return invocador;
    }
}
