/*
 * Holds a list of unit ids, read by Gson from the JSON field "content", alongside the error fields
 * that every Result carries.
 */
package com.teldevo.shared.common.model.offers

import com.google.gson.annotations.SerializedName as c_2
import com.teldevo.shared.common.model.Result

data class MultiUnitsResult(
    @field:c_2("content")
    val unitIds: List<String>?,

    override val hasErrors: Boolean,
    override val errorCode: String?,
    override val errorLabel: String?,
    override val errorMessage: String?

) : Result()
