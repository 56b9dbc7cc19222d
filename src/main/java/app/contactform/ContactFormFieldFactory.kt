/*
 * Turns contact-form response fields into typed input items, chosen by field type and carrying the
 * optional dependent subject id, and wraps info messages into message items.
 */
package app.contactform

import com.teldevo.feature.contactform.api.model.ContactFormGetResponse.Field
import com.teldevo.feature.contactform.api.model.ContactFormGetResponse.InfoMessage
import com.teldevo.feature.contactform.api.model.ContactFormGetResponse.Type
import contactform.FieldInput
import contactform.MessageItem

class ContactFormFieldFactory {
    fun createFieldItem(field: Field, dependentSubjectId: Int?): FieldInput =
        field.run {
            // The when has no else branch, so it must cover every Type value, and a new Type needs
            // its own branch here.
            when (type) {
                Type.RADIO -> FieldInput.Radio(field, dependentSubjectId)
                // INPUT and TEXT_AREA build the same Input item and differ only in the boolean
                // argument, which is true just for TEXT_AREA.
                Type.INPUT -> FieldInput.Input(field, false, dependentSubjectId)
                Type.TEXT_AREA -> FieldInput.Input(field, true, dependentSubjectId)
                Type.SELECT -> FieldInput.Select(field, dependentSubjectId)
                Type.CHECK_BOX -> FieldInput.CheckBox(field, dependentSubjectId)
                Type.DATE_PICKER -> FieldInput.DatePicker(field, dependentSubjectId)
            }
        }

    fun createInfoMessageItem(
        itemMessage: InfoMessage
    ): MessageItem = MessageItem(itemMessage)
}
