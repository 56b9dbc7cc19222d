package app.inquiry

import com.teldevo.data.models.OnsiteInquiryFormResult
import com.teldevo.data.models.OnsiteInquiryFormSubmitResult
import com.teldevo.shared.common.model.ClickOutInfo
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the inquiry form of each provider offer from the clickout check until the inquiry screen
 * shows it, so the form is loaded once per clickout.
 */
class OnsiteInquiryRepository(private val inquiryService: InquiryService) {

    private val forms = ConcurrentHashMap<String, OnsiteInquiryFormResult>()

    /** Loads the form of the provider offer and keeps it for getForm. */
    fun refresh(providerOfferId: String, params: SearchParams): Single<OnsiteInquiryFormResult> =
        inquiryService.fetchInquiryForm(providerOfferId, params)
            .doOnSuccess { forms[providerOfferId] = it }

    /** The form the last refresh kept for the clickout's provider offer, else loaded now. */
    fun getForm(clickOutInfo: ClickOutInfo): Single<OnsiteInquiryFormResult> {
        val providerOfferId = clickOutInfo.providerOfferId
            ?: return Single.error(IllegalArgumentException("Clickout without a provider offer id"))
        forms[providerOfferId]?.let { return Single.just(it) }
        val params = clickOutInfo.params
            ?: return Single.error(IllegalArgumentException("Clickout without search params"))
        return refresh(providerOfferId, params)
    }

    fun submit(providerId: String, formParams: Map<String, String>): Single<OnsiteInquiryFormSubmitResult> =
        inquiryService.submitInquiry(providerId, formParams)
}
