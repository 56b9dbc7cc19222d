/*
 * Models survey state as one of three parcelable cases: Data, None or NotAvailable. Only Data
 * carries content. It can be turned into an analytics context or copied into a new instance with
 * its own influence list.
 */
package csat

import android.os.Parcelable
import com.teldevo.sdk.model.facade.csat.CsatError
import app.data2.AnalyticsContext
import app.data2.UrlString
import app.csat4.CsatContext
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class CsatState : Parcelable {
    @Parcelize
    data class Data(
        val id: String,
        val rating: CsatRating,
        val submittedInfluences: List<CsatCriterion>,
        val contactUrlString: UrlString?,
        val isComplete: Boolean,
    ) : CsatState() {
        /**
         * Throws CsatError with the no-rating code when rating.value is null, so this works only
         * after a rating is set. Influences are reduced to their values.
         */
        fun toAnalyticsEvent(): AnalyticsContext {
            return CsatContext(
                id = id,
                rating = rating.value
                    ?: throw CsatError(
                        CsatErrorCode.noRating(),
                        "Analytics context requires rating value"
                    ),
                maximumRating = rating.maxCount,
                influences = submittedInfluences.map { it.value },
            ).toSelfDescribing()
        }

        /**
         * Calls copy() on the rating and builds a new influence list; the list elements and the
         * URL are the same references.
         */
        fun deepCopy(): Data {
            return Data(
                id = id,
                rating = rating.copy(),
                submittedInfluences = submittedInfluences.map { it },
                contactUrlString = contactUrlString,
                isComplete = isComplete,
            )
        }
    }

    @Parcelize
    data object None : CsatState()

    @Parcelize
    data object NotAvailable : CsatState()
}
