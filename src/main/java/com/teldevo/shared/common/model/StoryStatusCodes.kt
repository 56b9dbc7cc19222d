/*
 * Lists story status codes, each carrying its HTTP-style number: Gson matches the JSON value
 * against the annotated strings, while value gives the number as an Int.
 */
package com.teldevo.shared.common.model

import com.google.gson.annotations.SerializedName as AnalyticsSerialName

enum class StoryStatusCodes constructor(val value: Int) {
    @AnalyticsSerialName("200")
    SUCCESS(200),

    @AnalyticsSerialName("400")
    BAD_REQUEST(400),

    @AnalyticsSerialName("403")
    FORBIDDEN(403),

    @AnalyticsSerialName("404")
    NOT_FOUND(404),

    @AnalyticsSerialName("412")
    PRECONDITION_FAILED(412),

    @AnalyticsSerialName("416")
    RANGE_NOT_SATISFIABLE(416);
}
