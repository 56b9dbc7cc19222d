/*
 * Holds one parsed conversation reply: its type, context data, message text, offered options and
 * search parameters, passable between Android components as a Parcelable.
 */
package app.model.prirara

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.search.parameters.SearchParameters

@Parcelize
data class PriraRa(
    val id: String,
    val type: PriraRaType,
    val data: PriraRaData,
    val messageId: String,
    val message: String,
    val options: List<String>,
    val searchParameters: SearchParameters
) : Parcelable {

    /**
     * This empty companion lets other files declare PriraRa.Companion extensions.
     */
    companion object

}
