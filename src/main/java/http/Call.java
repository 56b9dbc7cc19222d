/*
 * Declares a cancellable, clonable HTTP call that runs synchronously or is queued with a callback,
 * plus a factory for calls.
 */
package http;

public interface Call extends Cloneable {

    void cancel();

    Call clone();

    void enqueue(Callback callback);

    Response execute();

    Request request();

    boolean isCanceled();

    public interface Factory {
        Call newCall(Request request);
    }
}
