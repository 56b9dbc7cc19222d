package app.extensions

/**
 * Delegates entirely to pattern().matches; no trimming or case folding happens here.
 */
fun SearchPattern.matchesValue(value: String): Boolean {
    return pattern().matches(value)
}
