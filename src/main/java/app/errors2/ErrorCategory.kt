package app.errors2

/**
 * Interface representing an error category.
 */
interface ErrorCategory {

  /**
   * The String value to be used as identifier for the category.
   */
  val value: String

}
