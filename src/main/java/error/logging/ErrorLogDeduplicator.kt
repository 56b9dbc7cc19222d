/*
 * Tracks which errors have already been logged so callers can skip repeats. logOnce turns an
 * HtgError into a LoggedError, builds a text key from it, and stores the entry in the map the
 * first time that key appears.
 */
package error.logging

import app.errors2.ErrorCategory
import app.errors2.HtgErrorSubCategory
import com.teldevo.shared.common.errors.HtgError

class ErrorLogDeduplicator {
  internal data class LoggedError(
    val category: ErrorCategory,
    val subCategory: HtgErrorSubCategory,
    val message: String,
    val timestamp: Long = System.currentTimeMillis()
  )

  private val loggedErrors = mutableMapOf<String, LoggedError>()

  /**
   * The timestamp is left out of the key, so a repeat matches the first entry and that entry keeps
   * its original time.
   */
  private fun LoggedError.key(): String = "$category:$subCategory:$message"

  private fun HtgError.toLoggedError() =
    LoggedError(subcategory.category, subcategory, message = message ?: "")

  fun logOnce(error: HtgError): Boolean {
    // Subcategories without skipDuplication are never recorded and always return false, so they
    // are never reported as duplicates.
    if (!error.subcategory.skipDuplication) return false

    val loggedError = error.toLoggedError()

    // remember the error the first time it is seen and report whether it was seen before
    val key = loggedError.key()
    val wasPresent = loggedErrors.containsKey(key)
    if (!wasPresent) {
      loggedErrors[key] = loggedError
    }
    return wasPresent
  }
}
