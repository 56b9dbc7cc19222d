/*
 * One poll reply: offers plus an optional repeat delay.
 */
package search2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Poll(val offers: List<SearchOffer>, val repeatInMs: Long?) : Parcelable
