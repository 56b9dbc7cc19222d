package inquiry.form

import android.os.Bundle
import app.databinding.OnsiteInquiryBinding
import app.environment2.ClickIdGenerator
import java.util.Date

/**
 * Keeps the typed form values and the chosen dates of the inquiry screen across a recreation:
 * save writes them into the saved-state bundle, restore reads them back, and applyTo puts them
 * into the FormState once the form is loaded again.
 */
class FormStateSaver {
    private var formData: Map<String, String> = emptyMap()
    private var checkIn: Date? = null
    private var checkOut: Date? = null

    fun restore(bundle: Bundle) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        formData = (bundle.getSerializable(KEY_FORM_DATA) as? Map<String, String>) ?: emptyMap()
        @Suppress("DEPRECATION")
        checkIn = bundle.getSerializable(KEY_CHECK_IN) as Date?
        @Suppress("DEPRECATION")
        checkOut = bundle.getSerializable(KEY_CHECK_OUT) as Date?
    }

    /**
     * Saved dates replace the click-out dates; a date that was not saved leaves the state's date
     * as it is. The form must be set first, as applyData only fills fields already listed.
     */
    fun applyTo(state: FormState) {
        state.applyData(formData)
        checkIn?.let { state.checkIn = it }
        checkOut?.let { state.checkOut = it }
    }

    companion object {
        private const val KEY_FORM_DATA = "onsite_inquiry_form_data"
        private const val KEY_CHECK_IN = "onsite_inquiry_check_in"
        private const val KEY_CHECK_OUT = "onsite_inquiry_check_out"

        fun save(outState: Bundle, state: FormState, binding: OnsiteInquiryBinding, clickIdGenerator: ClickIdGenerator) {
            val binder = OnsiteInquiryFormBinder(binding, state, clickIdGenerator).apply { bind() }
            outState.putSerializable(KEY_FORM_DATA, HashMap(binder.getFormData()))
            outState.putSerializable(KEY_CHECK_IN, state.checkIn)
            outState.putSerializable(KEY_CHECK_OUT, state.checkOut)
        }
    }
}
