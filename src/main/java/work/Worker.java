/*
 * Runs each task on a brand-new thread, with no pooling or limit on concurrency.
 */
package work;

public final class Worker {
    public void execute(Runnable task) {
        new Thread(task).start();
    }
}
