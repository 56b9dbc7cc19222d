/*
 * Builds a field's display label, adding the required marker for required fields; when the marker
 * helper returns null, the label becomes empty rather than the plain text.
 */
package app.contactform

import android.content.Context
import app.search.util.RequiredLabelFormatter
import com.teldevo.feature.contactform.api.model.ContactFormGetResponse.Field

class ContactFormLabelFormatter {

    fun getLabel(field: Field, context: Context): CharSequence =
        if (field.isRequired) {
            RequiredLabelFormatter.withRequiredMarker(context, field.fieldLabel) ?: ""
        } else {
            field.fieldLabel
        }

}
