/*
 * Wraps a consumer so only the first accepted value is forwarded and later ones are dropped.
 */
package app.messaging;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OnceConsumers {

    public static Consumer onlyOnce(Consumer consumer) {
        return new OnceConsumer(consumer);
    }

    private static class OnceConsumer extends AtomicBoolean implements Consumer {

        private final Consumer consumer;

        OnceConsumer(Consumer consumer) {
            this.consumer = consumer;
        }

        @Override
        public void accept(Object t) throws Exception {
            // The flag flips before the call, so if the wrapped consumer throws, later values are
            // still dropped.
            if (compareAndSet(false, true)) {
                consumer.accept(t);
            }
        }
    }
}
