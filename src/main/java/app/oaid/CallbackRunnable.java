/*
 * Wraps an OaidTask as a Runnable whose run just calls the task's execute method.
 */
package app.oaid;

public final class CallbackRunnable implements Runnable {

    public final OaidTask task;

    public CallbackRunnable(OaidTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.execute();
    }
}
