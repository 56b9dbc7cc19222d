/*
 * Defines a comparable range with inclusive bounds. Its defaults treat a value as contained when
 * start ≤ value ≤ endInclusive, and treat the range as empty when start exceeds endInclusive.
 */
package ranges

interface ClosedRange<T: Comparable<T>> {
    val start: T

    val endInclusive: T

    fun isEmpty(): Boolean

    abstract class ClosedRangeDefaults {
        companion object {

            @JvmStatic
            fun <T : Comparable<T>> contains(range: ClosedRange<T>, value: T): Boolean =
                value >= range.start && value <= range.endInclusive

            @JvmStatic
            fun <T : Comparable<T>> isEmpty(range: ClosedRange<T>): Boolean =
                range.start > range.endInclusive
        }
    }
}
