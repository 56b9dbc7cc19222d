/*
 * Alternative search offers parsed with Gson; the JSON key analyticsSnowPlow fills analytics,
 * while tokens and offers stay reassignable.
 */
package com.teldevo.shared.common.model

import com.teldevo.shared.common.model.offers.Offer
import com.google.gson.annotations.SerializedName as AnalyticsSerialName

data class AlternativeSearchOffers(
    var liveSearchTokens: List<String>?,
    var offers: List<Offer>?,
    @AnalyticsSerialName("analyticsSnowPlow")
    val analytics: AnalyticsData?,
)
