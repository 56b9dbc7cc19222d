/*
 * Wraps a list of AbValue entries so they travel as one Parcelable.
 */
package app.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AbValueCollection(
    val values: List<AbValue>
) : Parcelable
