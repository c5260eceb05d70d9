/*
 * Two-stage text buffer: flush appends everything buffered to out, in order, then empties buffer
 * while keeping its capacity.
 */
package pipeline;

public final class Sink {
    public final StringBuilder buffer = new StringBuilder();
    public final StringBuilder out = new StringBuilder();

    public void flush() {
        out.append(buffer);
        buffer.setLength(0);
    }
}
