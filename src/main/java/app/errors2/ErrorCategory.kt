package app.errors2

import com.teldevo.errors.category.Category
import com.teldevo.logging.categories.ErrorCategories

/**
 * Interface representing an error category.
 */
interface ErrorCategory {

  /**
   * The String value to be used as identifier for the category.
   */
  val value: String

  companion object {

    /**
     * The category a CategorizedException is reported under, by its name.
     */
    @JvmStatic
    fun of(name: String): Category = ErrorCategories.of(name)

    @JvmStatic
    fun forName(name: String): Category = of(name)
  }
}
