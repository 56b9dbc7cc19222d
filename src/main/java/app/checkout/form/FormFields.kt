/*
 * Parses a checkout form from JSON and offers helpers over the parsed form. parseForm reads each
 * known field under content.form.fields. It keeps a parse error only when that field is marked
 * required, and afterwards rejects any JSON field it did not look up. getFields lists the present
 * fields in a fixed order and drops state unless the country's active option is "US". The
 * emptiness test and both completeness checks build on that list.
 */
package app.checkout.form

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseForm():CheckoutForm{
    val detected=mutableSetOf<String>()
    fun optional(n:FormFieldName):CheckoutFormField?{
        val key=n.value
        return try{
            // The key is recorded before parsing, so a field that fails but is optional still
            // counts as seen and is not rejected later.
            detected.add(key)
            getChild("content").getChild("form").getChild("fields").getChild(key).takeIf{!it.isNull()}?.let{it.parseFormField(key)}
        }catch(e:JsonError){
            // If a failing field's isRequired flag reads true, the error is rethrown; otherwise it
            // is logged and the field is left out.
            if(getChild("content").getChild("form").getChild("fields").getChild(key).getChild("isRequired").booleanOr())throw e
            Logger.logError(LogLevel.ERROR,e)
            null
        }
    }
    return CheckoutFormBuilder().apply{
        optional(FormFieldName.SALUTATION)?.let{addField(it)}
        optional(FormFieldName.FIRST_NAME)?.let{addField(it)}
        optional(FormFieldName.LAST_NAME)?.let{addField(it)}
        optional(FormFieldName.EMAIL)?.let{addField(it)}
        optional(FormFieldName.PHONE)?.let{addField(it)}
        optional(FormFieldName.ADDRESS)?.let{addField(it)}
        optional(FormFieldName.ZIP)?.let{addField(it)}
        optional(FormFieldName.CITY)?.let{addField(it)}
        optional(FormFieldName.STATE)?.let{addField(it)}
        optional(FormFieldName.COUNTRY)?.let{addField(it)}
        optional(FormFieldName.AGB)?.let{addField(it)}
        optional(FormFieldName.PAYMENT)?.let{addField(it)}
        // The insurance field is never read from JSON; a fixed default with value "false" is
        // always added.
        addField(CheckoutFormField.insuranceField())
    }.build().also{
        // Any field in the JSON that was not parsed above is rejected
        getChild("content").getChild("form").getChild("fields").keys().filter{it !in detected}.forEach{k->
            val type=getChild("content").getChild("form").getChild("fields").getChild(k).getChild("isRequired").booleanOr().let{if(it)"required" else "optional"}
            // The first unparsed key throws, naming that key and whether it was marked required or
            // optional.
            throw JsonError(JsonErrorType.notFound,getPath(),k,type)
        }
    }
}
fun CheckoutForm.Companion.emptyForm()=CheckoutFormBuilder().build()
fun CheckoutForm.getStateIfUs():CheckoutFormField?{
    // A null country, or a country with no active option, also hides the state.
    return this.country?.getActiveOption()?.value.takeIf{it=="US"}?.let{state}
}
fun CheckoutForm.getFields()=listOfNotNull(
    salutation,firstName,lastName,email,phone,address,zip,city,
    getStateIfUs(),country,agb,paymentType,insurance)
fun CheckoutFormField.Companion.insuranceField()=CheckoutFormField(
    FormFieldName.INSURANCE,false,"^(?:tru|fals)e\$",emptyList(),null,null,"false"
)
fun CheckoutForm.isEmpty(): Boolean {
    return this == CheckoutForm.emptyForm()
}
fun CheckoutForm.isCompleteExcluding(
    fieldsExcluded: Set<FormFieldName> = emptySet()
): Boolean {
    return !isEmpty() && getFields().all { it.isValidWithExclusions(fieldsExcluded) }
}
fun CheckoutForm.isComplete(
    allowEmpty:Boolean
):Boolean{
    return !isEmpty()&&getFields().all{field->
        field.isFormValid(allowEmpty)
    }
}
