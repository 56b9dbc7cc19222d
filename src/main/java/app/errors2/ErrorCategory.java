package app.errors2;

/**
 * Interface representing an error category.
 */
public interface ErrorCategory {

  /**
   * @return the String value to be used as identifier for the category.
   */
  String getValue();

}
