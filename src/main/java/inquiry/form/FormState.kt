/*
 * Holds what an onsite inquiry screen needs: the offer, provider offer, search params and dates
 * taken from a ClickOutInfo, plus the inquiry form once it is set. Setting form splits its fields
 * into inputs, textInputs, selects and checkBoxes, with known keys first, and then moves a
 * prefilled message into its label. applyData later writes user values back onto those same field
 * objects. The getters derive display values with fallbacks.
 */
package inquiry.form

import android.text.TextUtils
import androidx.databinding.BaseObservable
import app.booking.util.FormField
import com.teldevo.data.models.OnsiteInquiryForm
import com.teldevo.data.models.OnsiteInquiryFormField
import com.teldevo.shared.common.model.Calendar
import com.teldevo.shared.common.model.ClickOutInfo
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.Price
import com.teldevo.shared.common.model.offers.ProviderOffer
import com.teldevo.shared.common.model.offers.Rating
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsReader
import java.util.Date

@Suppress("PropertyName")
class FormState(clickOutInfo: ClickOutInfo) : BaseObservable() {
    private val providerOffer: ProviderOffer? = clickOutInfo.providerOffer
    private val searchParams: SearchParams? = clickOutInfo.params

    var inputs: List<OnsiteInquiryFormField> = emptyList()
        private set
    var textInputs: List<OnsiteInquiryFormField> = emptyList()
        private set
    var selects: List<OnsiteInquiryFormField> = emptyList()
        private set
    var checkBoxes: List<OnsiteInquiryFormField> = emptyList()
        private set

    var checkIn: Date? = clickOutInfo.dateFrom
    var checkOut: Date? = clickOutInfo.dateTo

    var offer: Offer = clickOutInfo.offer

    /**
     * Every assignment, null included, rebuilds all four lists; with a null form, each list
     * becomes empty.
     */
    var form: OnsiteInquiryForm? = null
        set(value) {
            field = value

            inputs = filterFieldsByType(
                "input",
                listOf(FormField.FIRST_NAME, FormField.LAST_NAME, FormField.EMAIL)
            )

            textInputs = filterFieldsByType(
                "textInput",
                listOf(FormField.MESSAGE)
            )

            selects = filterFieldsByType(
                "select",
                listOf(FormField.PERSONS)
            )

            checkBoxes = filterFieldsByType(
                "checkBox",
                listOf(FormField.NEWSLETTER_SUBSCRIPTION)
            )

            // a prefilled message is shown as the label instead of the value
            moveMessageToLabel()
        }

    /**
     * Returns null when there is no form, when the type has no fields, or when no field of that
     * type has this name.
     */
    fun getField(type: String, name: String): OnsiteInquiryFormField? {
        val fieldsMap = form?.findFieldsByType(type)
        fieldsMap?.let { map ->
            if (map.containsKey(name)) {
                return map[name]
            }
        }
        return null
    }

    /**
     * Null when there is no form or its fields are null; otherwise this is the lookup result for
     * the checkOut key.
     */
    val checkOutField: OnsiteInquiryFormField?
        get() = if (form?.fields != null) form?.findFieldByKey("checkOut") else null

    val checkInField: OnsiteInquiryFormField?
        get() = if (form?.fields != null) form?.findFieldByKey("checkIn") else null

    /**
     * Allowed keys come first in the order given, then the remaining fields of that type in the
     * map's own order. Example: inputs firstName, phone, email give firstName, email, phone. Each
     * taken key is removed from the map so it isn't added twice; allowed keys missing from the
     * form are skipped.
     */
    private fun filterFieldsByType(type: String, allowFields: List<FormField>): List<OnsiteInquiryFormField> {
        val fieldsMap = form?.findFieldsByType(type)

        val formFields: MutableList<OnsiteInquiryFormField> = ArrayList()

        if (fieldsMap != null) {
            val allowFieldKeys = allowFields.map { it.key }

            val existedAllowedFields = mutableListOf<String>()

            for (allow in allowFieldKeys) {
                if (fieldsMap.containsKey(allow)) {
                    existedAllowedFields.add(allow)
                }
            }

            for (existedKey in existedAllowedFields) {
                formFields.add(fieldsMap[existedKey]!!)
                fieldsMap.remove(existedKey)
            }
            if (fieldsMap.isNotEmpty()) {
                formFields.addAll(fieldsMap.values)
            }
        }

        return formFields
    }

    fun getSubmitButton(): OnsiteInquiryFormField? =
        if (form?.fields != null) form?.findFieldByKey("submitButton") else null

    val agb: String?
        get() = form?.agb

    /**
     * Uses the first image only, preferring medium, then large, then small; returns null when
     * there are no images or all three sizes are empty.
     */
    fun getImageUrl(): String? {
        if (offer.images != null && offer.images!!.size > 0) {
            val image = offer.images?.get(0)

            if (!TextUtils.isEmpty(image!!.medium)) {
                return image.medium
            } else if (!TextUtils.isEmpty(image.large)) {
                return image.large
            } else if (!TextUtils.isEmpty(image.small)) {
                return image.small
            }
        }
        return null
    }

    val title: String
        get() = offer.generalTitle ?: offer.title

    val offerId: String
        get() = offer.id

    val price: Price
        get() = offer.price

    val providerName: String?
        get() = providerOffer?.providerName

    val documentId: String?
        get() = providerOffer?.documentId

    val rating: Rating?
        get() = offer.ratings

    val currency: String?
        get() = offer.price.info?.currency

    /**
     * Defaults to "1" when there are no search params or when the reader returns null or an empty
     * string.
     */
    val bedrooms: String
        get() = searchParams?.let {
            val res = SearchParamsReader.from(it).bedrooms
            if (res.isNullOrEmpty()) "1" else res
        } ?: "1"

    fun getRawPriceTotal(): String? =
        offer.price.info?.rawPriceTotal?.toString()

    fun getLocationId(): String? = searchParams?.locationId

    /**
     * Only fields whose name is a key in data are changed; all other fields keep their current
     * values.
     */
    fun applyData(data: Map<String, String>) {
        applyValues(data, selects)
        applyValues(data, inputs)
        applyValues(data, textInputs)
        applyValues(data, checkBoxes)
    }

    private fun applyValues(data: Map<String, String>, fields: List<OnsiteInquiryFormField>) {
        for (field in fields) {
            if (!data.containsKey(field.fieldName)) {
                continue
            }
            field.fieldValue = data[field.fieldName]
        }
    }

    /**
     * A missing form, or a limit of zero or less, means no limit: form.maxGuests 0 gives
     * Int.MAX_VALUE, and 6 gives 6.
     */
    val maxGuests: Int
        get() {
            var maxGuests: Int = Int.MAX_VALUE
            if (form != null && form!!.maxGuests > 0) {
                maxGuests = form!!.maxGuests
            }
            return maxGuests
        }

    val calendar: Calendar
        get() = Calendar(checkIn, checkOut)

    /**
     * Runs after textInputs is rebuilt. The message field's non-empty value becomes its label and
     * the value is cleared, so the renderer shows it as a placeholder rather than as entered text.
     */
    private fun moveMessageToLabel() {
        for (field in textInputs) {
            if (FormField.MESSAGE.key == field.fieldName && !TextUtils.isEmpty(field.fieldValue)) {
                field.fieldLabel = field.fieldValue
                field.fieldValue = null
            }
        }
    }
}
