package layout

/**
 * Where dividers go around the items of a lazy list: always between two items; before the first
 * and after the last only when asked.
 */
class LazyDividerOptions(
    val dividerBeforeFirst: Boolean,
    val dividerAfterLast: Boolean,
)

fun lazyDividerOptions(
    dividerBeforeFirst: Boolean = false,
    dividerAfterLast: Boolean = false,
): LazyDividerOptions = LazyDividerOptions(dividerBeforeFirst, dividerAfterLast)

/**
 * The place of one divider: the item above it ([previous], null before the first) and below it
 * ([next], null after the last), with the list's [options].
 */
class LazyDividerScope<T>(
    val previous: T? = null,
    val next: T? = null,
    val options: LazyDividerOptions,
)
