/*
 * Pairs an error category with a string value and a skipDuplication flag.
 */
package app.errors2

data class HtgErrorSubCategory(
    val category: ErrorCategory,
    val value: String,
    val skipDuplication: Boolean
)
