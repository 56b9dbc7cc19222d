/*
 * Prepares the contact form's initial data from a get response by filling default values into the
 * common fields and into each subject's fields. Every field list runs through prefillDates, then
 * the radio defaults, then the select defaults. Each step only touches fields whose fieldValue is
 * empty, so values already sent in the response are kept. Dates come from optional search params
 * and are written as strings by HtgDateFormatter, which also parses them back in findDate.
 */
package app.contactform

import com.teldevo.feature.contactform.api.model.ContactFormGetResponse
import com.teldevo.feature.contactform.api.model.ContactFormGetResponse.Field
import com.teldevo.feature.contactform.api.model.ContactFormGetResponse.Subject
import com.teldevo.feature.contactform.api.model.ContactFormGetResponse.Type
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.read
import java.util.Date

class ContactFormInitialDataMapper(private val htgDateFormatter: HtgDateFormatter) {

    data class InitialDataResult(
        val commonFields: List<ContactFormGetResponse.Field>,
        val subjects: List<ContactFormGetResponse.Subject>
    )

    /**
     * A null date does not leave the field as it was: it sets fieldValue to an empty string.
     */
    fun withDate(field: Field, date: Date?): Field =
        date?.let { field.copy(fieldValue = htgDateFormatter.format(it)) } ?: field.copy(fieldValue = "")

    /**
     * Returns the first field whose fieldName matches, or null when none does.
     */
    fun findField(fields: List<Field>, name: String) = fields.find { it.fieldName == name }

    /**
     * Returns null when the field is missing or its value is empty. A non-empty value that does
     * not match the formatter's pattern makes parse throw instead of returning null.
     */
    fun findDate(fields: List<Field>, fieldName: String): Date? =
        findField(fields, fieldName)?.fieldValue?.takeIf { it.isNotEmpty() }?.let(htgDateFormatter::parse)

    private fun Subject.mapFields(
        transform: (List<Field>) -> List<Field>
    ) = copy(fields = transform(fields))

    /**
     * An empty RADIO field takes its activeValue, and stays empty when activeValue is null.
     */
    private fun List<Field>.prefillRadioDefaults() = map { field ->
        if (field.type == Type.RADIO && field.fieldValue.isEmpty()) {
            field.copy(fieldValue = field.activeValue.orEmpty())
        } else {
            field
        }
    }

    private fun List<Field>.prefillSelectDefaults() = map { field ->
        if (field.type == Type.SELECT && field.fieldValue.isEmpty()) {
            field.copy(fieldValue = field.activeValue.orEmpty())
        } else {
            field
        }
    }

    /**
     * With no search params, or when read() gives null, the list is returned unchanged.
     */
    private fun List<Field>.prefillDates(searchParams: SearchParams?): List<Field> {
        if (searchParams == null) return this

        val searchParamsCopy = searchParams.read()
            ?: return this

        return map { field ->
            when {
                // Only fields named exactly arrivalDate or checkoutDate are filled; checkoutDate
                // takes the departure date.
                field.fieldName == "arrivalDate" && field.fieldValue.isEmpty() ->
                    withDate(field, searchParamsCopy.arrival)

                field.fieldName == "checkoutDate" && field.fieldValue.isEmpty() ->
                    withDate(field, searchParamsCopy.departure)

                else -> field
            }
        }
    }

    /**
     * Each step checks a different condition (field name for dates, RADIO type, SELECT type), so a
     * field is changed by at most one matching step.
     */
    private fun List<Field>.prefillFields(searchParams: SearchParams?) =
        prefillDates(searchParams)
            .prefillRadioDefaults()
            .prefillSelectDefaults()

    private fun List<Subject>.mapSubjects(
        searchParams: SearchParams?
    ) = map { subject -> subject.mapFields { it.prefillFields(searchParams) } }

    /**
     * The same searchParams are applied to the common fields and to every subject's fields.
     */
    fun map(
        response: ContactFormGetResponse,
        searchParams: SearchParams?
    ) = InitialDataResult(
        response.content.common.prefillFields(searchParams),
        response.content.subjects.mapSubjects(searchParams)
    )
}
