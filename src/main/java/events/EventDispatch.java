/*
 * Pairs an event object with the EventListener that receives it; both are fixed at construction.
 */
package events;

public final class EventDispatch {
    public final EventListener listener;
    public final Object event;

    public EventDispatch(EventListener listener, Object event) {
        this.listener = listener;
        this.event = event;
    }
}
