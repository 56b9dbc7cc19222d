/*
 * Parcelable key that pairs a feed section id with an offer id.
 */
package com.teldevo.shared.common.model.feed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchFeedIndex(val sectionId: String, val offerId: String) : Parcelable {

    constructor(offerId: String) : this("", offerId)
}
