package inquiry.form

import formview.FormSelectField

/**
 * Joins the guest selects of the inquiry form (persons, children, ...) so that the values chosen
 * in them add up to at most maxGuests: a choice that would pass it is lowered to the largest
 * option that still fits. release() lets go of the selects.
 */
internal class FragmentInjectors private constructor(private val maxGuests: Int) {

    private val fields = ArrayList<FormSelectField>()

    private val listener = FormSelectField.OnValueChangeListener { field, value ->
        val others = fields.filter { it !== field }.sumOf { it.selectedValue ?: 0 }
        // Int.MAX_VALUE (no limit) minus the others stays positive, so nothing is lowered then.
        val allowed = maxGuests - others
        if (value > allowed) {
            field.largestValueUpTo(allowed)?.let { field.setActiveValue(it) }
        }
    }

    fun addField(field: FormSelectField) {
        fields.add(field)
        field.valueChangeListener = listener
    }

    fun release() {
        fields.forEach { it.valueChangeListener = null }
        fields.clear()
    }

    companion object {
        fun create(maxGuests: Int): FragmentInjectors = FragmentInjectors(maxGuests)
    }
}
