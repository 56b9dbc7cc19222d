/*
 * Enumerates cancellation categories; Gson maps each lowercase JSON string to a constant, whose
 * value holds that same string.
 */
package com.teldevo.shared.common.model.price

import com.google.gson.annotations.SerializedName

enum class CancellationType(val value: String) {
    @SerializedName("green")
    GREEN("green"),

    @SerializedName("yellow")
    YELLOW("yellow"),

    @SerializedName("orange")
    ORANGE("orange"),

    @SerializedName("red")
    RED("red"),

    @SerializedName("checkin")
    CHECKIN("checkin"),
}
