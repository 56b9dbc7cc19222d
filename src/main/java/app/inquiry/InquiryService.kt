package app.inquiry

import com.teldevo.data.models.OnsiteInquiryFormResult
import com.teldevo.data.models.OnsiteInquiryFormSubmitResult
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Single

/**
 * The backend calls of the onsite inquiry: load a provider offer's form and send a filled one.
 */
interface InquiryService {
    fun submitInquiry(
        providerId: String,
        formParams: Map<String, String>
    ): Single<OnsiteInquiryFormSubmitResult>

    fun fetchInquiryForm(
        providerOfferId: String,
        params: SearchParams
    ): Single<OnsiteInquiryFormResult>
}
