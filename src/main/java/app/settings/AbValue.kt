/*
 * Holds a parcelable name and variation pair, whose string form joins both parts with no separator
 * between them.
 */
package app.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AbValue(
    val name: String,
    val variation: String
) : Parcelable {
    companion object {}

    override fun toString() = name + variation
}
