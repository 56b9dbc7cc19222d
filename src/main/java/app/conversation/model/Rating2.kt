/*
 * Message rating; value is what the rating column stores.
 */
package app.conversation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Rating2(val value: Int) : Parcelable {
    NEGATIVE(-1),
    POSITIVE(1)
}
