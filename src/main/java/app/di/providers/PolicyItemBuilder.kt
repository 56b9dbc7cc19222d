package app.di.providers

import com.teldevo.shared.common.model.orders.Order
import com.teldevo.shared.common.model.orders.OrderPolicies
import com.teldevo.shared.common.model.orders.PolicyItem

class PolicyItemBuilder(private val source: Order) {

    /**
     * Order matters: policy text comes before its link, and the cancellation action always comes
     * last.
     */
    fun getCancellationItems(): Collection<PolicyItem> {
        val policyItems = arrayListOf<PolicyItem>()

        // Missing policies are treated as empty, so no policy items are built.
        val policies = source.policies ?: OrderPolicies()
        val status = source.status()

        if (policies.hasCancellationPolicy()) {
            when {
                !policies.cancellationDetailsContent.isNullOrEmpty() -> {
                    policyItems += PolicyItem(
                        type = PolicyItem.Type.CANCELLATION_POLICY,
                        content = policies.cancellationDetailsContent!!,
                        isClickable = false
                    )
                }
            }

            if (!policies.cancellationDetailsUrl.isNullOrEmpty()) {
                policyItems += PolicyItem(
                    type = PolicyItem.Type.CANCELLATION_POLICY,
                    content = policies.cancellationDetailsUrl!!,
                    isClickable = true
                )
            }
        }

        // The cancellation action is offered only for upcoming trips that are confirmed or
        // awaiting approval; its content stays empty.
        if (source.isUpcomingTrip && (status.isConfirmed || status.isWaitingForApproval)) {
            policyItems += PolicyItem(
                type = PolicyItem.Type.CANCELLATION,
                content = "",
                isClickable = false
            )
        }

        return policyItems
    }

    /**
     * Result order: provider text, provider link, payment text, payment link; each is skipped when
     * null or empty.
     */
    fun getProviderAndPaymentItems(): Collection<PolicyItem> {
        val policyItems = arrayListOf<PolicyItem>()

        val policies = source.policies ?: OrderPolicies()

        // Payment entries are gated by the terms-and-conditions check too, not only the provider
        // ones.
        if (policies.hasTermsAndConditions()) {
            when {
                !policies.providerPolicyContent.isNullOrEmpty() -> {
                    policyItems += PolicyItem(
                        type = PolicyItem.Type.PROVIDER_POLICY,
                        content = policies.providerPolicyContent!!,
                        isClickable = false
                    )
                }
            }

            if (!policies.providerPolicyUrl.isNullOrEmpty()) {
                policyItems += PolicyItem(
                    type = PolicyItem.Type.PROVIDER_POLICY,
                    content = policies.providerPolicyUrl!!,
                    isClickable = true
                )
            }

            when {
                !policies.paymentDetailsContent.isNullOrEmpty() -> {
                    policyItems += PolicyItem(
                        type = PolicyItem.Type.PAYMENT_POLICY,
                        content = policies.paymentDetailsContent!!,
                        isClickable = false
                    )
                }
            }

            if (!policies.paymentDetailsUrl.isNullOrEmpty()) {
                policyItems += PolicyItem(
                    type = PolicyItem.Type.PAYMENT_POLICY,
                    content = policies.paymentDetailsUrl!!,
                    isClickable = true
                )
            }
        }

        return policyItems
    }
}
