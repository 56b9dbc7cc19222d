/*
 * Forwards each exception that reaches this coroutine exception handler to the thread's
 * uncaught-exception pre-handler, but only on Android API levels below P; on P and later
 * handleException does nothing. The pre-handler is reached through
 * Thread.getUncaughtExceptionPreHandler, which preHandler finds by reflection on first use and
 * then caches in _preHandler. A failed lookup is swallowed and cached as null, while any error
 * from the invocation or from the pre-handler itself is rethrown unchanged through sneakyThrow.
 */
package app.coroutines;

import android.os.Build;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Holds "this" until the reflective lookup has run, then the found method or null
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    private final Method preHandler() {
        Object object = this._preHandler;
        // Comparing against this separates "not looked up yet" from a cached null, so a failed
        // lookup is not retried on later calls.
        if (object != this) {
            return (Method) object;
        }
        Method method = null;
        try {
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
            // Only a public static method is kept, because handleException invokes it with a null
            // receiver.
            if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                method = declaredMethod;
            }
        } catch (Throwable ignored) {
        }
        this._preHandler = method;
        return method;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                Method preHandler = preHandler();
                Object invoke = preHandler != null ? preHandler.invoke(null, null) : null;
                // A result that is not an UncaughtExceptionHandler, including null, means there is
                // no pre-handler and the exception is not forwarded.
                if (!(invoke instanceof Thread.UncaughtExceptionHandler)) {
                    invoke = null;
                }
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) invoke;
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked reflection exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
