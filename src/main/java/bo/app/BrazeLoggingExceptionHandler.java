/*
 * Coroutine exception handler that first logs the throwable at error priority under
 * ExceptionReporting.TAG. Then, if an error reporter is registered, it passes the throwable on to
 * that reporter.
 */
package bo.app;

import com.braze.support.BrazeLogger;

import coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.CoroutineContext;

public final class BrazeLoggingExceptionHandler extends kotlin.coroutines.a_2 implements CoroutineExceptionHandler {
	public BrazeLoggingExceptionHandler(CoroutineExceptionHandler.Key key) {
		super(key);
	}

	@Override
	public final void handleException(CoroutineContext context, Throwable throwable) {
		// Any Exception raised while logging or reporting is caught here, so the handler never
		// throws one, though an Error would still propagate.
		try {
			BrazeLogger.INSTANCE.brazelog(ExceptionReporting.TAG, BrazeLogger.Priority.E, throwable, new ExceptionMessage(throwable));
			ErrorReporter reporter = ExceptionReporting.errorReporter;
			if (reporter != null) {
				((DefaultErrorReporter) reporter).report(Throwable.class, throwable);
			}
		} catch (Exception ignored) {
		}

	}
}
