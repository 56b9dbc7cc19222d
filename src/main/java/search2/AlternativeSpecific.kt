/*
 * Parcelable pair of an active flag and a display label.
 */
package search2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlternativeSpecific(val isActive: Boolean, val label: String) : Parcelable
