/*
 * Hosts the order thank-you screen. It collects the view model's UI state and, on every
 * recomposition, derives price, timeline and insurance-banner state from it, then passes the
 * combined screen state to LorroRixScreen. User actions flow back only through
 * viewModel.dispatchEvent, both from the screen and from the banner's link callback. On each
 * resume it rechecks the notification permission and reports it as an event, so the view model
 * sees changes made in system settings while the screen was hidden.
 */
package com.teldevo.feature.lorrorix

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import app.booking.summary.HtgTimelinePriceState
import app.config2.DataLoader
import app.csat2.CsatCardContent
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import checkout.insurance.BannerState
import checkout.insurance.InsuranceBannerMapper
import app.mapping.HtgParagraph.HtgParagraphPart
import app.mapping.collectDetails
import app.mapping.extractSummary
import app.mapping.toOfferPriceInfo
import app.offers.price.OfferPriceModelFactory
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import com.teldevo.feature.lorrorix.LorroRixViewModel.LorroRixEvent
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList

/**
 * Fragment hosting order thank-you Compose UI.
 */
class LorroRixFragment : MviComposeFragment<FragmentState>() {

    @Inject
    lateinit var dataLoader: DataLoader

    @Inject
    internal lateinit var csatCardComponent: CsatCardContent

    @Inject
    internal lateinit var compositionPriceStateFactory: OfferPriceModelFactory

    @Inject
    internal lateinit var basketItemToBannerUiStateFormatter: InsuranceBannerMapper

    override val viewModel: LorroRixViewModel by lazyViewModel(this, LorroRixViewModel::class) { savedViewModelFactory }

    @Composable
    override fun composeContent() {
        val uiState by viewModel.uiState.collectAsState()

        val priceItems = uiState.priceDetails

        // Stays null when the state has no price details; the provider name is passed along and
        // may itself be null.
        val openErrorDetails = priceItems?.toOfferPriceInfo(uiState.orderInfo?.providerName)
        val offerPriceModelState = compositionPriceStateFactory.createModel(openErrorDetails, true)

        // Deposits come from collectDetails, and payments come from extractSummary with null
        // entries removed; both are made immutable for Compose.
        val timelinePriceState = HtgTimelinePriceState(
            htgPriceState = offerPriceModelState,
            deposits = collectDetails(priceItems).toImmutableList(),
            payments = extractSummary(priceItems).filterNotNull().toImmutableList(),
            0
        )

        // Built only when the state carries an insurance basket; otherwise the screen gets no
        // banner.
        val bannerState: BannerState? =
            uiState.insuranceBasket?.let { basket ->
                val thankYouUiState = uiState.orderInfo
                // The guest email falls back to an empty string when order info or the email is
                // missing, and link taps are routed to onLinkClicked.
                basketItemToBannerUiStateFormatter.createBannerState(
                    basketItem = basket,
                    userEmail = thankYouUiState?.guestEmail ?: ""
                ) { link -> onLinkClicked(link) }
            }

        val screenState = LorroRixScreenState(
            lorroRixViewModelState = uiState,
            htgTimelinePriceState = timelinePriceState,
            bannerUiState = bannerState,
        )

        LorroRixScreen(
            screenState = screenState,
            csatCardComponent = csatCardComponent,
            dispatchEvent = viewModel::dispatchEvent
        )
    }

    override fun onResume() {
        super.onResume()
        updateNotificationPermission()
    }

    private fun onLinkClicked(link: HtgParagraphPart) {
        viewModel.dispatchEvent(LorroRixEvent.InsuranceLinkClick(link))
    }

    private fun updateNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission from Android 13 (TIRAMISU) on; older versions
        // need no grant for notifications, so the value is true.
        val hasNotificationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
        viewModel.dispatchEvent(LorroRixEvent.NotificationPermissionChanged(hasNotificationPermission))
    }

}
