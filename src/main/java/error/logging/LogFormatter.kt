package error.logging

import android.util.Log

/**
 * Formats log messages for a variety of logging targets. Centralised location for formatting
 * help to keep things in a uniform state.
 */
internal object LogFormatter {
  /** Formats a log message with its level label and optional tag. */
  fun format(
    level: Int,
    tag: String?,
    message: String
  ): String = "${levelLabel(level)} ${prependTag(tag, message)}"

  /**
   * Prefixes the log message *if it exists* with the specified [tag]. If the tag is null,
   * the message is returned as expected with no modification.
   */
  private fun prependTag(
    tag: String?,
    message: String
  ): String = when {
    // Example: format(Log.WARN, "Net", "timeout") gives "[WARNING] [Net] timeout"; a null tag
    // drops the bracketed part.
    tag != null -> "[$tag] $message"
    else -> message
  }

  /**
   * Generates a human-readable "name" for the specified [priority]. This should be compliant
   * with the Android priority.
   */
  fun levelName(priority: Int): String = when (priority) {
    Log.VERBOSE -> "Verbose"
    Log.DEBUG -> "Debug"
    Log.INFO -> "Info"
    Log.WARN -> "Warning"
    Log.ERROR -> "Error"
    Log.ASSERT -> "Assert"
    else -> "Unknown ($priority)"
  }

  private fun levelLabel(priority: Int): String =
      "[${levelName(priority).uppercase()}]"
}
