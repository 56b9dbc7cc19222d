/*
 * One selectable accommodation type, holding a display label, a matching name and an active flag,
 * and Parcelable.
 */
package accommodation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccommodationType(
    val label: String,
    val name: String,
    val isActive: Boolean
) : Parcelable
