/*
 * A CompletableFuture that set completes; only the first completion takes effect.
 */
package results;

import java.util.concurrent.CompletableFuture;

public final class PendingResult extends CompletableFuture<Object> {
    public void set(Object value) {
        complete(value);
    }
}
