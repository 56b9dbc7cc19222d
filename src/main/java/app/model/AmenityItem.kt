/*
 * Parcelable amenity entry whose toString is overridden, so it prints as "Amenity(...)" rather
 * than under the class name.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmenityItem(
    val label: String,
    val name: String,
    val isActive: Boolean,
) : Parcelable {
    override fun toString(): String {
        return "Amenity(label=$label, name=$name, isActive=$isActive)"
    }
}
