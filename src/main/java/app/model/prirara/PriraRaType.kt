/*
 * Lists the reply kinds, each tied to the wire string that findByValue matches against.
 */
package app.model.prirara

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PriraRaType(val value: String) : Parcelable {
    OFFERS("offers"),
    NO_OFFERS_FOUND("no_offers_found"),
    OPTIONS("options"),
    QUERY("query"),
    ERROR("error"),
    ;

    companion object

}
