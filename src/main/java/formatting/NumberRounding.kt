/*
 * Rounding choices for NumberFormat; NumberFormatter treats NONE as DOWN.
 */
package formatting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class NumberRounding : Parcelable {
    NONE,
    UP,
    DOWN
}
