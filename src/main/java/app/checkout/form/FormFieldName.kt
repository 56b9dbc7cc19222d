/*
 * The fixed set of known form field keys; each constant holds the string that names the field in
 * JSON and API data.
 */
package app.checkout.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FormFieldName(val value: String) : Parcelable {
    SALUTATION("salutation"),
    FIRST_NAME("firstName"),
    LAST_NAME("lastName"),
    EMAIL("email"),
    PHONE("phone"),
    ADDRESS("address"),
    ZIP("zip"),
    CITY("city"),
    COUNTRY("country"),
    STATE("state"),
    AGB("agb"),
    PAYMENT("payment"),
    IBAN("iban"),
    BIC("bic"),
    INSURANCE("insurance");

    companion object
}
