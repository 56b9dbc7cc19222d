/*
 * Builds display rows from one Order's policies: one list for cancellation and one for provider
 * and payment terms. Each call reads the wrapped Order again, and missing policies are treated as
 * an empty OrderPolicies. For each policy kind, inline content gives an item with isExternal false
 * and a URL gives one with isExternal true, so a kind that has both yields two items, content
 * first.
 */
package app.di.providers

import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.model.orders.OrderPolicies
import com.teldevo.shared.common.model.orders.PolicyItem

class PolicyItemBuilder(private val source: Order) {

    fun getCancellationItems(): Collection<PolicyItem> {
        val policyItems = arrayListOf<PolicyItem>()

        val policies = source.policies ?: OrderPolicies()
        // Status is only used for the trailing CANCELLATION item.
        val status = source.status()

        // Cancellation content and URL are checked only when this is true; otherwise neither adds
        // an item.
        if (policies.hasCancellationPolicy()) {
            when {
                !policies.cancellationDetailsContent.isNullOrEmpty() -> {
                    policyItems += PolicyItem(
                        itemType = PolicyItem.Type.CANCELLATION_POLICY,
                        value = policies.cancellationDetailsContent!!,
                        isExternal = false
                    )
                }
            }

            if (!policies.cancellationDetailsUrl.isNullOrEmpty()) {
                policyItems += PolicyItem(
                    itemType = PolicyItem.Type.CANCELLATION_POLICY,
                    value = policies.cancellationDetailsUrl!!,
                    isExternal = true
                )
            }
        }

        // This item has an empty value and is added only for upcoming trips whose status is
        // confirmed or waiting for approval, even when no cancellation policy exists.
        if (source.isUpcomingTrip && (status.isConfirmed || status.isWaitingForApproval)) {
            policyItems += PolicyItem(
                itemType = PolicyItem.Type.CANCELLATION,
                value = "",
                isExternal = false
            )
        }

        return policyItems
    }

    fun getProviderAndPaymentItems(): Collection<PolicyItem> {
        val policyItems = arrayListOf<PolicyItem>()

        val policies = source.policies ?: OrderPolicies()

        // All four provider and payment entries depend on this check, so payment content is
        // dropped whenever it is false.
        if (policies.hasTermsAndConditions()) {
            when {
                !policies.providerPolicyContent.isNullOrEmpty() -> {
                    policyItems += PolicyItem(
                        itemType = PolicyItem.Type.PROVIDER_POLICY,
                        value = policies.providerPolicyContent!!,
                        isExternal = false
                    )
                }
            }

            if (!policies.providerPolicyUrl.isNullOrEmpty()) {
                policyItems += PolicyItem(
                    itemType = PolicyItem.Type.PROVIDER_POLICY,
                    value = policies.providerPolicyUrl!!,
                    isExternal = true
                )
            }

            when {
                !policies.paymentDetailsContent.isNullOrEmpty() -> {
                    policyItems += PolicyItem(
                        itemType = PolicyItem.Type.PAYMENT_POLICY,
                        value = policies.paymentDetailsContent!!,
                        isExternal = false
                    )
                }
            }

            if (!policies.paymentDetailsUrl.isNullOrEmpty()) {
                policyItems += PolicyItem(
                    itemType = PolicyItem.Type.PAYMENT_POLICY,
                    value = policies.paymentDetailsUrl!!,
                    isExternal = true
                )
            }
        }

        // Order is provider content, provider URL, payment content, payment URL, skipping null or
        // empty ones; for example, only a payment URL gives a single item.
        return policyItems
    }
}
