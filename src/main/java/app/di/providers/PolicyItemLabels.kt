/*
 * Maps each PolicyItem.Type to the screen title, call-to-action text and tracking screen used when
 * showing that policy. Each function is a when expression with no else branch over the four types,
 * so a new type must be added to every mapping here before the code compiles. String lookups go
 * through the supplied Context, so they follow its current resources and locale.
 */
package app.di.providers

import android.content.Context
import app.resources.StringResourceIds
import com.teldevo.shared.common.model.orders.PolicyItem
import com.teldevo.shared.common.tracking.TrackingScreen

object PolicyItemLabels {

    fun getScreenTitle(context: Context, itemType: PolicyItem.Type): String {
        return when (itemType) {
            PolicyItem.Type.PROVIDER_POLICY ->
                context.getString(
                    StringResourceIds.app_booking_provider_policy_screen_title
                )
            PolicyItem.Type.PAYMENT_POLICY ->
                context.getString(
                    StringResourceIds.app_booking_payment_policy_screen_title
                )
            PolicyItem.Type.CANCELLATION_POLICY ->
                context.getString(
                    StringResourceIds.app_booking_cancellation_policy_screen_title
                )
            // CANCELLATION uses the cancellation-request title, separate from
            // CANCELLATION_POLICY's policy title.
            PolicyItem.Type.CANCELLATION ->
                context.getString(
                    StringResourceIds.app_booking_cancellation_request_screen_title
                )
        }
    }

    /**
     * Follows the same type-to-resource pairing as getScreenTitle, using the _cta strings.
     */
    fun getCtaText(context: Context, itemType: PolicyItem.Type): String {
        return when (itemType) {
            PolicyItem.Type.PROVIDER_POLICY ->
                context.getString(
                    StringResourceIds.app_booking_provider_policy_cta
                )
            PolicyItem.Type.PAYMENT_POLICY ->
                context.getString(
                    StringResourceIds.app_booking_payment_policy_cta
                )
            PolicyItem.Type.CANCELLATION_POLICY ->
                context.getString(
                    StringResourceIds.app_booking_cancellation_policy_cta
                )
            PolicyItem.Type.CANCELLATION ->
                context.getString(
                    StringResourceIds.app_booking_cancellation_request_cta
                )
        }
    }

    /**
     * Needs no Context, since it returns only TrackingScreen constants.
     */
    fun getTrackingScreen(itemType: PolicyItem.Type): TrackingScreen {
        return when (itemType) {
            PolicyItem.Type.PROVIDER_POLICY -> TrackingScreen.BOOKING_PROVIDER_POLICY
            PolicyItem.Type.PAYMENT_POLICY -> TrackingScreen.BOOKING_PAYMENT_POLICY
            PolicyItem.Type.CANCELLATION_POLICY -> TrackingScreen.BOOKING_CANCELLATION_POLICY
            PolicyItem.Type.CANCELLATION -> TrackingScreen.BOOKING_CANCELLATION_REQUEST
        }
    }
}
