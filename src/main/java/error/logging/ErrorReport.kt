/*
 * Wraps a Throwable and derives reporting fields from it: an error code, a summary, the message,
 * the cause's stack trace and an origin frame. origin is computed once at construction from the
 * cause, or from a ModelError in the cause's chain, by finding the first frame from a com.teldevo
 * class. modelError is also fixed at construction, while the other properties are recomputed on
 * each read.
 */
package error.logging

import android.util.Log
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.shared.common.errors.HtgError
import java.util.concurrent.atomic.AtomicInteger

internal class ErrorReport(private val error: Throwable) {
  companion object {
    private const val DEFAULT_DEPTH = 5
    private val UNKNOWN_ELEMENT = StackTraceElement("Unknown", "Unspecified", "Unknown", Int.MAX_VALUE)
  }

  // track potential recursion when we parse cause's stack
  private val visitCount = AtomicInteger(0)

  /**
   * This must stay below visitCount, which its initializer uses. With no cause, origin is
   * UNKNOWN_ELEMENT, so methodLocation reads "Unknown.Unspecified" and lineNumber reads
   * Int.MAX_VALUE.
   */
  private val origin: StackTraceElement =
      error.cause?.let { cause ->
        findAppStackElement(cause.findModelError() ?: cause)
      } ?: UNKNOWN_ELEMENT

  val modelError: ModelError? = error.findModelError()

  // first frame from the app's own packages, following the causes a limited number of times
  private fun findAppStackElement(throwable: Throwable): StackTraceElement {
    visitCount.incrementAndGet()
    throwable.stackTrace.forEach {
      if (it.className.startsWith("com.teldevo")) {
        return it
      }
    }
    val cause = throwable.cause
    // The counter is raised before this check. Calls 1 through 5 may recurse and call 6 stops, so
    // at most six throwables in the chain are searched.
    return if (cause != null && cause !== throwable && visitCount.get() <= DEFAULT_DEPTH) {
      findAppStackElement(cause)
    } else {
      // With no app frame found, this falls back to the top frame of the last throwable searched.
      throwable.stackTrace.firstOrNull() ?: UNKNOWN_ELEMENT
    }
  }

  private fun Throwable.findModelError(): ModelError? {
    var iteration = 0
    var current: Throwable? = this
    // Iterations 0 to 4 check at most five throwables, the receiver and four causes, and a null
    // cause ends the loop early.
    while (iteration < DEFAULT_DEPTH) {
      if (current is ModelError) return current
      current = current?.cause
      if (current == null) break
      iteration++
    }
    return null
  }

  val errorCode: String
    get() = (error as? HtgError)?.subcategory?.category?.value ?: "unspecified"

  val fileName: String
    get() = origin.fileName ?: ""

  val lineNumber: Int
    get() = origin.lineNumber

  val methodLocation: String
    get() = "${origin.className}.${origin.methodName}"

  val message: String
    get() = error.message ?: ""

  val causeStackTrace: String
    get() = error.cause?.let { Log.getStackTraceString(it) } ?: ""

  val errorSummary: String
    get() = when {
      // A ModelError found in the chain takes precedence, giving "category:subcategory". A bare
      // HtgError gives only its subcategory value.
      modelError != null -> "${modelError.category.value}:${modelError.subcategory.value}"
      error is HtgError -> "${error.subcategory.value}"
      else -> "unspecified"
    }
}
