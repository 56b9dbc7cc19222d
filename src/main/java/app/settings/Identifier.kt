/*
 * Parcelable wrapper around a string id whose toString returns that id unchanged.
 */
package app.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Identifier(val id: String) : Parcelable {
    override fun toString(): String = id
}
