/*
 * Builds a coroutine context from S0_2.a applied to the given job, plus an exception handler
 * element keyed by H_2.K whose handleException discards every throwable. The second overload
 * applies a default-argument mask before delegating: when bit 1 is set, the job is replaced with
 * null.
 */
package runtime;

import Jf.H_2;
import Jf.S0_2;
import Jf.w0_2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineContexts {

    public static final CoroutineContext createSilentContext(w0_2 parentJob) {
        CoroutineContext context = S0_2.a(parentJob);
        H_2.a_2 key = H_2.K;
        // Exception handler that swallows every exception
        final class SilentExceptionHandler extends AbstractCoroutineContextElement implements H_2 {
            public SilentExceptionHandler(H_2.a_2 handlerKey) {
                super(handlerKey);
            }

            @Override
            public void handleException(CoroutineContext context, Throwable throwable) {
                // Intentionally empty
            }
        }
        // plus adds the handler and replaces any element already in the context under the same
        // key.
        return context.plus(new SilentExceptionHandler(key));
    }

    public static CoroutineContext createSilentContext(w0_2 parentJob, int mask, Object object) {
        // For example, mask 1 passes null as the job, while mask 0 keeps the caller's job; the
        // object argument is ignored.
        if ((mask & 1) != 0) {
            parentJob = null;
        }
        return createSilentContext(parentJob);
    }
}
