/*
 * Hands each event given to onEvent to the wrapped Consumer, synchronously on the calling thread.
 */
package events;

import java.util.function.Consumer;

public final class EventListener {
    private final Consumer<Object> handler;

    public EventListener(Consumer<Object> handler) {
        this.handler = handler;
    }

    public void onEvent(Object event) {
        handler.accept(event);
    }
}
