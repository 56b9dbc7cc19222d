/*
 * Turns a checkout form into HTTP form parameters. Each field from getFields() with a non-null
 * value is appended under its parameter name. If that field's active option is a payment option,
 * the option's nested fields with non-null values are appended right after it. Names come from a
 * small override table and otherwise fall back to the field name's own value.
 */
package app.checkout.form

import io.ktor.http.Parameters

internal data class CheckoutFormHttpParametersFactory(private val form: CheckoutForm) {

    fun buildHttpParameters(): Parameters {
        return Parameters.build {
            form.getFields().forEach { field ->
                field.value?.also { value ->
                    append(parameterName(field.fieldName), value)
                }
                // Only the fields of a selected payment option are sent as well
                val fields = (field.getActiveOption() as? CheckoutFormFieldPaymentOption)?.fields ?: emptyList()
                fields.forEach { nestedField ->
                    nestedField.value?.also { value ->
                        append(parameterName(nestedField.fieldName), value)
                    }
                }
            }
        }
    }

    private companion object {

        private val fieldNameOverrides: Map<FormFieldName, String> = mapOf(
            FormFieldName.AGB to "newsletters"
        )

        /**
         * Resolves a field name to its query parameter name.
         */
        fun parameterName(
            fieldName: FormFieldName
        ): String {
            // For example, AGB resolves to "newsletters", while every other name uses its own
            // value string.
            return fieldNameOverrides[fieldName] ?: fieldName.value
        }
    }
}
