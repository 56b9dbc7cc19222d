/*
 * Throws DataValidationException at the first listed param that TrackingParams lacks; the message
 * includes eventType and all params.
 */
package app.tracking6

import app.tracking.EventParam
import app.tracking.TrackingParams
import com.teldevo.tracker.DataValidationException

fun TrackingParams.requireParams(vararg paramType: EventParam) {
    paramType.forEach {
        if (!hasParam(it)) {
            throw DataValidationException("$eventType data is missing, params: $params")
        }
    }
}
