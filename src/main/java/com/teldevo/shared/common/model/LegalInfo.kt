/*
 * Plain data for a titled legal notice. Its texts list may be null, and each text may carry a
 * labelled extra.
 */
package com.teldevo.shared.common.model

data class LegalInfo(
    val title: String,
    val texts: List<DescriptionInfo>?
) {
    data class DescriptionInfo(
        val description: String,
        val additionalInfo: AdditionalInfo?
    )

    data class AdditionalInfo(
        val label: String,
        val text: String
    )
}
