/*
 * Parcelable list of the support conversations of one offer, as stored and published.
 */
package app.support.conversation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportConversationList(
    val offerId: String,
    val items: List<SupportConversationListItem>,
) : Parcelable
