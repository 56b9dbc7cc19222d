/*
 * Converts payment API models into one required PAYMENT form field. Each option carries its own
 * nested input fields and an optional group.
 */
package app.checkout.form

import app.payment.ApiGroup
import app.payment.PaymentDetails
import app.payment.PaymentOption
import app.payment.PaymentOptionField

/**
 * Returns null when the API name matches no FormFieldName, so mapNotNull drops that field from the
 * option.
 */
private fun PaymentOptionField.toFormField(): CheckoutFormField? {
    val fieldName = FormFieldName.fromValue(name) ?: return null
    return CheckoutFormField(
        fieldName = fieldName,
        isRequired = isRequired,
        validationRule = validationRegexPattern,
        options = emptyList(),
        activeOptionIndex = null,
        label = label,
        value = value
    )
}

private fun PaymentOption.toPaymentOption(): CheckoutFormFieldPaymentOption =
    CheckoutFormFieldPaymentOption(
        value = value,
        label = label,
        text = description,
        hasPaymentStep = hasPaymentStep,
        fields = fields.mapNotNull { it.toFormField() },
        group = group?.toPaymentGroup(),
        legal = legal,
    )

/**
 * The API group's id becomes the group name.
 */
private fun ApiGroup.toPaymentGroup(): PaymentGroup =
    PaymentGroup(name = id, label = label)

/**
 * The result has no option selected and no value; selectOptionByValue sets them later.
 */
fun PaymentDetails.toPaymentField(): CheckoutFormField {
    return CheckoutFormField(
        fieldName = FormFieldName.PAYMENT,
        isRequired = true,
        validationRule = null,
        options = options.map { it.toPaymentOption() },
        activeOptionIndex = null,
        label = null,
        value = null
    )
}
