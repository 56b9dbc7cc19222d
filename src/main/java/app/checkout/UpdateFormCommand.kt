/*
 * Replaces the checkout form with the given form but keeps the current payment type, then saves
 * the merged form before returning.
 */
package app.checkout

import app.checkout.form.CheckoutForm

internal class UpdateFormCommand(
    private val form: CheckoutForm,
) : CheckoutCommand {

    override suspend fun execute(input: CheckoutFacadeCommandInput): Checkout {
        val updatedForm = form.copy(paymentType = input.checkout.form.paymentType)

        input.formRepository.saveForm(updatedForm)

        return input.checkout.copy(
            form = updatedForm,
        )
    }
}
