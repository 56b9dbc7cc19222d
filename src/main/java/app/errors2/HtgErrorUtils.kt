package app.errors2

import com.teldevo.shared.common.errors.HtgError
import app.logging.AppLogger

/**
 * For example "networkTimeout" becomes "network_timeout", and "HTTPError" becomes "h_t_t_p_error".
 */
fun toSnakeCase(string: String) = convertCamelToSnake(string)

// Puts an underscore before every capital letter that follows a letter, then lowercases everything
private fun convertCamelToSnake(camel: String) =
    camel.replace("(?<=[a-zA-Z])[A-Z]".toRegex()) { mr -> "_${mr.value}" }.lowercase()

fun HtgError.logHtgError(
    level: Severity
) {
    when (level) {
        Severity.DEBUG -> AppLogger.instance.debug(this)
        Severity.WARNING -> AppLogger.instance.warn(this)
        Severity.ERROR -> AppLogger.instance.error(this)
    }
}

/**
 * Wraps the throwable in an HtgError, logged at ERROR unless another level is given.
 */
fun Throwable.logThrowable(
    subcategory: HtgErrorSubCategory,
    message: String? = null,
    level: Severity = Severity.ERROR
) {
    HtgError(subcategory, this, message).logHtgError(level)
}

/**
 * Like logThrowable, with the message and level left at their defaults unless given.
 */
fun Throwable.logThrowableWithDefaults(
    category: HtgErrorSubCategory,
    message: String? = null,
    level: Severity = Severity.ERROR
) {
    logThrowable(category, message, level)
}

/**
 * Class-style entry to the functions above, for callers that name HtgErrorUtils (Java and Kotlin).
 */
object HtgErrorUtils {

    @JvmStatic
    @JvmOverloads
    fun logThrowable(
        throwable: Throwable,
        category: HtgErrorSubCategory,
        message: String? = null,
        level: Severity = Severity.ERROR
    ) {
        HtgError(category, throwable, message).logHtgError(level)
    }

    @JvmStatic
    @JvmOverloads
    fun logThrowableWithDefaults(
        throwable: Throwable,
        category: HtgErrorSubCategory,
        message: String? = null,
        level: Severity = Severity.ERROR
    ) {
        logThrowable(throwable, category, message, level)
    }
}

/**
 * logThrowableWithDefaults for callers that pass the throwable as the first argument.
 */
fun logThrowableWithDefaults(throwable: Throwable, category: HtgErrorSubCategory) {
    throwable.logThrowable(category)
}

/**
 * logThrowable for callers that pass the throwable as the first argument.
 */
@JvmName("logThrowableOf")
fun logThrowable(
    throwable: Throwable,
    category: HtgErrorSubCategory,
    message: String? = null,
    level: Severity = Severity.ERROR
) {
    throwable.logThrowable(category, message, level)
}
