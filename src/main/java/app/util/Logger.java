/*
 * Logging sink: a level to compare against and one log call.
 */
package app.util;

public interface Logger {
    int getLevel();
    void log(String tag, int level, String message, Throwable throwable);
}
