/*
 * Namespace for Worker, which holds a mutable Sink reference that is null until assigned.
 */
package pipeline;

public final class Stage {
    public static final class Worker {
        public Sink sink;
    }
}
