/*
 * Lists the factors a user can pick as influencing their rating, each with a lowercase snake-case
 * string value.
 */
package csat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CsatCriterion (val value: String): Parcelable {
    LOOK_AND_FEEL("look_and_feel"),
    VALUE_FOR_MONEY("value_for_money"),
    EASE_OF_USE("ease_of_use"),
    VARIETY_OF_VACATION_HOMES("variety_of_vacation_homes"),
    HOME_DETAILS_AND_PHOTOS("home_details_and_photos"),
    FINDING_WHAT_I_NEED("finding_what_i_need")
}
