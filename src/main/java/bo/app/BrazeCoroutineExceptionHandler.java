/*
 * Coroutine exception handler that logs any throwable it receives at error priority through
 * BrazeLogger. The log entry is tagged with BrazeCoroutineScope and carries a
 * CoroutineExceptionMessage built from the throwable. The handler neither rethrows nor reads the
 * context.
 */
package bo.app;

import com.braze.coroutine.BrazeCoroutineScope;
import com.braze.support.BrazeLogger;

import coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.CoroutineContext;

public final class BrazeCoroutineExceptionHandler extends kotlin.coroutines.a_2 implements CoroutineExceptionHandler {
	public BrazeCoroutineExceptionHandler(CoroutineExceptionHandler.Key key) {
		super(key);
	}

	@Override
	public final void handleException(CoroutineContext context, Throwable throwable) {
		BrazeLogger.INSTANCE.brazelog(BrazeCoroutineScope.INSTANCE, BrazeLogger.Priority.E, throwable, new CoroutineExceptionMessage(throwable));
	}
}
