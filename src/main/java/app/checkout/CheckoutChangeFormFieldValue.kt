/*
 * Records one field's new, possibly null value; build makes SetFormFieldCommand.
 */
package app.checkout

import app.checkout.form.FormFieldName

internal data class CheckoutChangeFormFieldValue(
    val name: FormFieldName,
    val value: String?,
    val chained: Boolean
) : CheckoutChangeType()
