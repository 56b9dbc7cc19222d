/*
 * Pairs the parsed sales argument list with its placement lists.
 */
package sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SalesArguments(
    val salesArguments: List<SalesArgument>,
    val placements: Placements,
) : Parcelable
