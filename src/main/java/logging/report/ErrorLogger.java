package logging.report;

import androidx.annotation.NonNull;

import com.teldevo.errors.exceptions.CategorizedException;

import timber.log.Timber;

/**
 * Sends a CategorizedException to the planted Timber trees (Crashlytics among them) at the
 * priority of its level.
 */
public abstract class ErrorLogger {

    public static void logCrash(@NonNull final CategorizedException exception) {
        Timber.wtf(exception, exception.getMessage());
    }

    public static void logError(@NonNull final CategorizedException exception) {
        Timber.e(exception, exception.getMessage());
    }

    public static void logWarning(@NonNull final CategorizedException exception) {
        Timber.w(exception, exception.getMessage());
    }
}
