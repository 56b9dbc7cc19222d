/*
 * Wraps a status string as a parcelable value. Because it is a data class, equality goes by the
 * string, so a status built from parsed errorType text equals the companion constant with the same
 * text.
 */
package booking.status

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JmDetailsStatus(val value: String) : Parcelable {
    companion object {
        private val SUCCESS: JmDetailsStatus = JmDetailsStatus("success")
        private val ERROR_WITH_DATE: JmDetailsStatus = JmDetailsStatus("errorWithDate")
        private val ERROR_INVALID_ERROR_TYPE: JmDetailsStatus = JmDetailsStatus("errorInvalidErrorType")
        val success: JmDetailsStatus
            get() = SUCCESS
        val invalidErrorType: JmDetailsStatus
            get() = ERROR_INVALID_ERROR_TYPE
    }
}
