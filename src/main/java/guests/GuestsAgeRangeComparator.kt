/*
 * Orders age ranges by ascending minAge, ignoring maxAge and maxCount.
 */
package guests

class GuestsAgeRangeComparator : Comparator<GuestsAgeRange> {
	override fun compare(o1: GuestsAgeRange, o2: GuestsAgeRange): Int = compareValues(o1.minAge, o2.minAge)
}
