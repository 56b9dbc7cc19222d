/*
 * Turns the booking details and agb sections of a price detail content into at most three policy
 * items: payment, cancellation and provider. For each type, non-empty text is used first and a
 * link only as a fallback. The last constructor argument is false for text and true for a fallback
 * value. A missing section, or empty values, leaves that type out.
 */
package app.offer.price

import com.teldevo.shared.common.model.orders.PolicyItem
import com.teldevo.shared.common.model.price.PriceDetailContent

class PolicyItemMapper(private val content: PriceDetailContent) {
    fun createPolicyItems(): Collection<PolicyItem> {
        // Items are always added in the same order: payment, then cancellation, then provider. If
        // no value is present, the list comes back empty.
        val policyItems = ArrayList<PolicyItem>()

        val bookingDetails = content.bookingDetails
        val paymentDetails = bookingDetails?.paymentDetails
        val paymentDetailsUrl = bookingDetails?.paymentDetailsUrl

        if (paymentDetails != null && paymentDetails.isNotEmpty()) {
            policyItems.add(PolicyItem(PolicyItem.Type.PAYMENT_POLICY, paymentDetails, false))
        } else if (paymentDetailsUrl != null && paymentDetailsUrl.isNotEmpty()) {
            policyItems.add(PolicyItem(PolicyItem.Type.PAYMENT_POLICY, paymentDetailsUrl, true))
        }

        val cancellationPolicyText = bookingDetails?.cancellationDetails
        val cancellationPolicyDeepLink = bookingDetails?.cancellationDetailsUrl

        if (cancellationPolicyText != null && cancellationPolicyText.isNotEmpty()) {
            policyItems.add(PolicyItem(PolicyItem.Type.CANCELLATION_POLICY, cancellationPolicyText, false))
        } else if (cancellationPolicyDeepLink != null && cancellationPolicyDeepLink.isNotEmpty()) {
            policyItems.add(PolicyItem(PolicyItem.Type.CANCELLATION_POLICY, cancellationPolicyDeepLink, true))
        }

        val agbData = content.agb
        val providerPolicyContent = agbData?.providerContent
        val providerPolicyDeepLink = agbData?.tourOperatorUrl
        val providerPolicyUrl = agbData?.providerUrl

        // The provider policy has two fallbacks, and the tour operator URL is checked before the
        // provider URL. If both are set, only the tour operator URL is used.
        if (providerPolicyContent != null && providerPolicyContent.isNotEmpty()) {
            policyItems.add(PolicyItem(PolicyItem.Type.PROVIDER_POLICY, providerPolicyContent, false))
        } else if (providerPolicyDeepLink != null && providerPolicyDeepLink.isNotEmpty()) {
            policyItems.add(PolicyItem(PolicyItem.Type.PROVIDER_POLICY, providerPolicyDeepLink, true))
        } else if (providerPolicyUrl != null && providerPolicyUrl.isNotEmpty()) {
            policyItems.add(PolicyItem(PolicyItem.Type.PROVIDER_POLICY, providerPolicyUrl, true))
        }
        return policyItems
    }
}
