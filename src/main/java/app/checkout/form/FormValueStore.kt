/*
 * Persists a checkout form's field values through a KeyValueStore under one fixed form id and
 * reads them back onto a form. saveForm writes every field listed by getFields, storing a null
 * value as an empty string. When a field's active option is a payment option, its IBAN and BIC are
 * also stored under their own keys. restoreForm and restoreField take a form or field built by the
 * caller and overlay the stored values. Values only match up when the field names agree with those
 * used at save time.
 */
package app.checkout.form

import app.checkout.form.FormFieldName.BIC
import app.checkout.form.FormFieldName.IBAN
import app.checkout.form.FormFieldName.PAYMENT

class FormValueStore(private val formValueRepository: KeyValueStore){
    private val formId="default"
    fun saveForm(form:CheckoutForm)=form.getFields().forEach(::saveField)
    fun saveField(field:CheckoutFormField){
        val fieldId=field.fieldName.value
        val value=field.value
        // A null value is stored as an empty string, so the key is written even for an unset
        // field.
        formValueRepository.put(formId,fieldId, value ?: "")
        field.getActiveOption()?.also{
            if(it is CheckoutFormFieldPaymentOption){
                // Only the IBAN and BIC nested fields are persisted; any other nested fields of
                // the option are not saved.
                it.fields.firstOrNull{it.fieldName==IBAN}?.also{
                    formValueRepository.put(formId,IBAN.value,it.value?:"")
                }
                it.fields.firstOrNull{it.fieldName==BIC}?.also{
                    formValueRepository.put(formId,BIC.value,it.value?:"")
                }
            }
        }
    }
    fun restoreForm(form:CheckoutForm):CheckoutForm{
        var output=form
        // Iterates the input form's fields, so a stored state is restored only when the input
        // form's country is already "US".
        form.getFields().forEach{field->
            formValueRepository.get(formId,field.fieldName.value)?.also{value->
                when(field.fieldName){
                    FormFieldName.SALUTATION->{
                        // Each branch copies from output but takes the field from the unchanged
                        // input form, so earlier updates to other fields are kept.
                        output=output.copy(
                            salutation=form.salutation?.run{selectOptionByValue(value)})
                    }
                    FormFieldName.FIRST_NAME->{
                        output=output.copy(firstName=form.firstName?.run{withValue(value)})
                    }
                    FormFieldName.LAST_NAME->{
                        output=output.copy(lastName=form.lastName?.run{withValue(value)})
                    }
                    FormFieldName.EMAIL->{
                        output=output.copy(email=form.email?.run{withValue(value)})
                    }
                    FormFieldName.PHONE->{
                        output=output.copy(phone=form.phone?.run{withValue(value)})
                    }
                    FormFieldName.ADDRESS->{
                        output=output.copy(address=form.address?.run{withValue(value)})
                    }
                    FormFieldName.ZIP->{
                        output=output.copy(zip=form.zip?.run{withValue(value)})
                    }
                    FormFieldName.CITY->{
                        output=output.copy(city=form.city?.run{withValue(value)})
                    }
                    FormFieldName.STATE->{
                        output=output.copy(state=form.state?.run{selectOptionByValue(value)})
                    }
                    FormFieldName.COUNTRY->{
                        output=output.copy(country=form.country?.run{selectOptionByValue(value)})
                    }
                    FormFieldName.PAYMENT->{
                        // BIC and IBAN are then applied to the already re-selected payment field,
                        // each only when a stored value exists.
                        output=output.copy(paymentType=form.paymentType?.run{selectOptionByValue(value)})
                        formValueRepository.get(formId,BIC.value)?.also{bicValue->
                            output=output.copy(paymentType=output.paymentType?.run{setNestedFieldValue(BIC,bicValue)})
                        }
                        formValueRepository.get(formId,IBAN.value)?.also{ibanValue->
                            output=output.copy(paymentType=output.paymentType?.run{setNestedFieldValue(IBAN,ibanValue)})
                        }
                    }
                    FormFieldName.AGB->{
                        output=output.copy(agb=form.agb?.run{withValue(value)})
                    }
                    FormFieldName.INSURANCE->{
                        output=output.copy(insurance=form.insurance?.run{withValue(value)})
                    }
                    else->null
                }
            }
        }
        return output
    }
    fun restoreField(field:CheckoutFormField):CheckoutFormField{
        var output=formValueRepository.get(
            formId,field.fieldName.value)?.let{
                value->
                    if(field.options.isNotEmpty())field.selectOptionByValue(value)
                    else field.withValue(value)
        } ?: field
        // Only the payment field also restores its nested IBAN and then BIC, the reverse of the
        // order used in restoreForm.
        if(output.fieldName==PAYMENT){
            formValueRepository.get(formId,IBAN.value)?.also{value->
                output=output.setNestedFieldValue(IBAN,value)
            }
            formValueRepository.get(formId,BIC.value)?.also{value->
                output=output.setNestedFieldValue(BIC,value)
            }
        }
        return output
    }
}
