/*
 * Orders options by ascending value, the same ordering as GuestsMultiSelectionComparator.
 */
package guests

class GuestsSingleSelectionComparator : Comparator<GuestsOption2> {
	override fun compare(o1: GuestsOption2, o2: GuestsOption2): Int = compareValues(o1.value, o2.value)
}
