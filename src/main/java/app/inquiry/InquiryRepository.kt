/*
 * Fetches and submits onsite inquiry forms through the booking API, and turns failures the server
 * reports into errors on the returned Single. Each call sends fixed app and field version values.
 * The response then goes through a validator that returns it unchanged on success. Otherwise the
 * validator logs an IllegalArgumentException under the webservices category and throws a
 * WsErrorException, which the Single emits as an error.
 */
package app.inquiry

import app.errors2.HtgErrorUtils
import app.network.BookingApi
import com.teldevo.data.models.OnsiteInquiryFormResult
import com.teldevo.data.models.OnsiteInquiryFormSubmitResult
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.errors.exceptions.webservices.WsErrorException
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.toExportMap
import io.reactivex.Single

internal class InquiryRepository constructor(
    private val bookingApi: BookingApi
) : InquiryService {

    override fun submitInquiry(
        providerId: String,
        formParams: Map<String, String>
    ): Single<OnsiteInquiryFormSubmitResult> =
        bookingApi
            .submitInquiry(
                providerId = providerId,
                appName = API_VERSION,
                params = formParams
            )
            .map { validateSubmitResult(providerId, it) }


    /**
     * Search params are flattened with toExportMap before sending.
     */
    override fun fetchInquiryForm(
        providerOfferId: String,
        params: SearchParams
    ): Single<OnsiteInquiryFormResult> =
        bookingApi
            .getInquiryForm(
                offerId = providerOfferId,
                appName = API_VERSION,
                versionName = FIELDS_VERSION,
                param = params.toExportMap()
            )
            .map { validateOfferResult(providerOfferId, it) }

    private fun validateOfferResult(
        providerOfferId: String,
        result: OnsiteInquiryFormResult
    ): OnsiteInquiryFormResult {
        // The form response carries its own error flag; when it is set and errorCode is null,
        // "418" goes into the exception's code list instead.
        if (result.hasErrors()) {
            val message = "Got error from inquiry endpoint: " +
                    "offerId - $providerOfferId, " +
                    "code - ${result.errorCode}, " +
                    "label - ${result.errorLabel}, " +
                    "message - ${result.errorMessage}"

            val throwable = IllegalArgumentException(message)
            HtgErrorUtils.logThrowable(throwable, AppErrorCategory.webservices)
            throw WsErrorException(
                "INQUIRY",
                listOf(result.errorCode ?: "418"),
                throwable
            )
        }

        return result
    }

    private fun validateSubmitResult(
        providerId: String,
        result: OnsiteInquiryFormSubmitResult
    ): OnsiteInquiryFormSubmitResult {
        // Success is the string "200" compared against code, so a null code or any other value
        // such as "500" counts as a failure.
        if (API_SUCCESS != result.code) {
            val message = "Got error from inquiry submit endpoint: " +
                    "providerId - $providerId, " +
                    "code - ${result.code}, " +
                    "label - ${result.label}, " +
                    "message - ${result.message}"

            val throwable = IllegalArgumentException(message)
            HtgErrorUtils.logThrowable(throwable, AppErrorCategory.webservices)
            // Unlike the form path, this branch passes the server message, or a generic text when
            // it is null, instead of a code list.
            throw WsErrorException(
                "INQUIRY",
                result.message ?: "unknown/unexpected result",
                throwable
            )
        }

        return result
    }

    companion object {
        private const val API_VERSION = "1"
        private const val FIELDS_VERSION = "1.0.0"
        private const val API_SUCCESS = "200"
    }
}
