/*
 * Gives contact form rows default diff checks: two rows are the same row when field name and
 * subject id both match, and unchanged only when the whole items are equal.
 */
package app.contactform.delegate

import app.delegates.DiffCallback
import contactform.FieldInput

interface ContactFormItemComparator : DiffCallback<FieldInput> {

    override fun areItemsTheSame(
        oldItem: FieldInput,
        newItem: FieldInput
    ): Boolean {
        return oldItem.field.fieldName == newItem.field.fieldName &&
            oldItem.subjectId == newItem.subjectId
    }

    override fun areContentsTheSame(
        oldItem: FieldInput,
        newItem: FieldInput
    ): Boolean {
        return oldItem == newItem
    }
}
