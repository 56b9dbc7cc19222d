/*
 * Orders options by ascending numeric value; labels never affect order.
 */
package guests

class GuestsMultiSelectionComparator : Comparator<GuestsOption2> {
	override fun compare(o1: GuestsOption2, o2: GuestsOption2): Int = compareValues(o1.value, o2.value)
}
