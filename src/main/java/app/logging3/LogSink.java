/*
 * Single-method interface that receives each log entry together with its LogLevel.
 */
package app.logging3;

public interface LogSink {
    void log(LogLevel priority, LogEntry entry);
}
