/*
 * Sealed base type for log entries, which sinks branch on by subclass.
 */
package app.logging3

sealed class LogEntry()
