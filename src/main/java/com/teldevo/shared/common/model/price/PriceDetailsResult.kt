/*
 * Carries a price details response: Gson reads the JSON key content into priceDetailContent, and
 * the error flag, code, label and message override those declared by Result.
 */
package com.teldevo.shared.common.model.price

import com.teldevo.shared.common.model.Result
import com.google.gson.annotations.SerializedName as AnalyticsSerialName

data class PriceDetailsResult(
    @field:AnalyticsSerialName("content") val priceDetailContent: PriceDetailContent?,
    override val hasErrors: Boolean,
    override val errorCode: String?,
    override val errorLabel: String?,
    override val errorMessage: String?
) : Result()
