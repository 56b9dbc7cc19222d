package app.databinding2

import androidx.databinding.ObservableField

import com.teldevo.ui.views.ValueViewData

fun ObservableField<ValueViewData>.setCount(count: Int) {
    updateCount(this, count)
}

fun ObservableField<ValueViewData>.getCount(): Int {
    return readCount(this)
}

fun ObservableField<List<ValueViewData>>.getCounts(): List<Int> {
    return readCounts(this)
}

/**
 * Does nothing while the field holds null, so the count is silently dropped until a value has
 * been set.
 */
private fun updateCount(field: ObservableField<ValueViewData>, count: Int) {
    val value = field.get()
    if (value != null) {
        // copy that replaces only the third component; the others keep their current values
        field.set(value.copy(value.label, value.options, count, value.index))
    }
}

/**
 * A null value reads as 0, which cannot be told apart from a real count of 0.
 */
private fun readCount(field: ObservableField<ValueViewData>): Int {
    val value = field.get()
    return value?.value ?: 0
}

/**
 * A null list falls back to an empty list instead of throwing. Otherwise the result holds one count
 * per element, in list order.
 */
private fun readCounts(field: ObservableField<List<ValueViewData>>): List<Int> {
    val list = field.get()
    val counts: List<Int>
    if (list != null) {
        // The ArrayList is sized up front using the collection size.
        val values = ArrayList<Int>(list.size)
        for (value in list) {
            values.add(value.value)
        }
        counts = values
    } else {
        counts = emptyList()
    }
    return counts
}
