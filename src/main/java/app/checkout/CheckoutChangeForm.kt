/*
 * Records a whole-form replacement; build turns it into UpdateFormCommand.
 */
package app.checkout

import app.checkout.form.CheckoutForm

internal data class CheckoutChangeForm(
    val form: CheckoutForm,
    val chained: Boolean
) : CheckoutChangeType()
