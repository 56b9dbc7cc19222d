package app.errors2;

/**
 * Severity level of errors.
 */
public enum Severity {

  /**
   * Declaration order sets ordinal(), so reordering changes any ordinal-based comparisons.
   */
  DEBUG,
  WARNING,
  ERROR
}
