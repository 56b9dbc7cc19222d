package com.google.common.util.concurrent;

import P2.h_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class b_2 extends c_2 {
    /**
     * Registers a callback on {@code future}. Once the future is done, the callback's success or
     * failure method is run in {@code executor}.
     */
    public static void a(
            ListenableFuture future, FutureCallback callback, Executor executor) {
        // The callback is checked here so that a bad argument fails when the callback is
        // registered, not later inside the listener on the executor.
        h_2.i(callback);

        // The listener runs on the given executor once the future completes, including when it
        // fails or is cancelled.
        future.addListener(new a_2(future, callback), executor);
    }

    private static final class a_2 implements Runnable {
        final Future a;
        final FutureCallback b;

        a_2(Future future, FutureCallback callback) {
            this.a = future;
            this.b = callback;
        }

        @Override
        public void run() {
            Future future = this.a;
            Object value;
            try {
                // Inside the listener the future is already done, so this does not block.
                value = b_2.b(future);
            } catch (ExecutionException e) {
                // The ExecutionException wrapper is dropped so that the callback receives the
                // original failure.
                this.b.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error error) {
                this.b.onFailure(error);
                return;
            }
            // This call sits outside the try, so an exception thrown by onSuccess is never routed
            // to onFailure.
            this.b.onSuccess(value);
        }

        @Override
        public String toString() {
            return P2.d_2.a(this).c(this.b).toString();
        }
    }

    /**
     * Returns the result of a future that is expected to be done already.
     *
     * @param future Future whose result is needed
     * @throws ExecutionException   if {@code future} completed with an exception
     */
    public static Object b(Future future) throws ExecutionException {
        h_2.o(future.isDone(), "Future was expected to be done: %s", future);

        return e.a(future);
    }

}
