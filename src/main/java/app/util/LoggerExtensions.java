/*
 * Logs at level 6 with no tag, and only when the logger's level is 6 or lower.
 */
package app.util;

public abstract class LoggerExtensions {
    public static final void logError(Logger logger, String message, Throwable exception) {
        if (logger.getLevel() <= 6) {
            logger.log(null, 6, message, exception);
        }
    }
}
