/*
 * Sealed parcelable base type for filter list events, such as change events.
 */
package filterlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public sealed class FilterListEvent : Parcelable
