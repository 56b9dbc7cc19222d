/*
 * Applies one field change to the checkout form and persists the changed field through the form
 * repository. Salutation, country, state and payment select an option by value. The other named
 * fields take the value through withValue. IBAN and BIC are written into the nested fields of the
 * payment type. Any other field name leaves the form untouched but still returns a copied
 * checkout.
 */
package app.checkout

import app.checkout.form.FormFieldName
import app.checkout.form.selectOptionByValue
import app.checkout.form.setNestedFieldValue
import app.checkout.form.withValue

internal class SetFormFieldCommand(
    private val formFieldName: FormFieldName,
    private val value: String?,
) : CheckoutCommand {
    override suspend fun execute(input: CheckoutFacadeCommandInput): Checkout {
        // Each branch replaces only its own field on this copy, and the copy becomes the
        // checkout's form.
        var updatedForm = input.checkout.form
            .copy(paymentType = input.checkout.form.paymentType)

        when (formFieldName) {
            FormFieldName.SALUTATION -> {
                // If the form has no salutation field, field is null: nothing is saved and
                // salutation stays null.
                val field = updatedForm.salutation?.selectOptionByValue(value)
                // The repository is only ever asked to store a field that exists on the form.
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(salutation = field)
            }
            FormFieldName.COUNTRY -> {
                val field = updatedForm.country?.selectOptionByValue(value)
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(country = field)
            }
            FormFieldName.FIRST_NAME -> {
                // The value is passed through as given, including null.
                val field = updatedForm.firstName?.withValue(value)
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(firstName = field)
            }
            FormFieldName.LAST_NAME -> {
                val field = updatedForm.lastName?.withValue(value)
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(lastName = field)
            }
            FormFieldName.EMAIL -> {
                val field = updatedForm.email?.withValue(value)
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(email = field)
            }
            FormFieldName.PHONE -> {
                val field = updatedForm.phone?.withValue(value)
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(phone = field)
            }
            FormFieldName.ADDRESS -> {
                val field = updatedForm.address?.withValue(value)
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(address = field)
            }
            FormFieldName.ZIP -> {
                val field = updatedForm.zip?.withValue(value)
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(zip = field)
            }
            FormFieldName.CITY -> {
                val field = updatedForm.city?.withValue(value)
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(city = field)
            }
            FormFieldName.STATE -> {
                val field = updatedForm.state?.selectOptionByValue(value)
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(state = field)
            }
            FormFieldName.AGB -> {
                val field = updatedForm.agb?.withValue(value)
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(agb = field)
            }
            FormFieldName.INSURANCE -> {
                val field = updatedForm.insurance?.withValue(value)
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(insurance = field)
            }
            FormFieldName.PAYMENT -> {
                // The selected option replaces paymentType as a whole. IBAN and BIC below write
                // into this same object.
                val field = updatedForm.paymentType?.selectOptionByValue(value)
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(paymentType = field)
            }
            FormFieldName.IBAN -> {
                // IBAN lives inside the payment type rather than directly on the form, so the
                // whole payment field is saved after the nested change.
                val field = updatedForm.paymentType
                    ?.setNestedFieldValue(FormFieldName.IBAN, value)
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(paymentType = field)
            }
            FormFieldName.BIC -> {
                // Follows the same path as IBAN. Without a payment type, the change is dropped.
                val field = updatedForm.paymentType
                    ?.setNestedFieldValue(FormFieldName.BIC, value)
                field?.let { input.formRepository.saveField(it) }
                updatedForm = updatedForm.copy(paymentType = field)
            }
            else -> {
                // Don't do anything
            }
        }

        // Only the form changes here. The offer stays as loaded, so a new price needs a separate
        // command.
        return input.checkout.copy(
            form = updatedForm,
        )
    }
}
