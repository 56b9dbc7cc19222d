package extensions

/** Runs block with the value when it is not null and returns its result, else null. */
inline fun <T : Any, R> T?.ifNotNull(block: (T) -> R): R? = this?.let(block)
