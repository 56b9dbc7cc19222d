/*
 * Backs an offer help screen. Once the network listener reports active, it loads help entries for
 * the offer, turns them into HelpItemModel rows held in a saved State, and maps user taps to
 * routes. Args come from TalsaNiaNavigator.create. Remote-config flags decide whether a
 * report-abuse row, the chat button and the in-app contact form are used. Each tap handler emits a
 * route through emitRoute and sends a tap event through trackTap.
 */
package com.teldevo.ui.screens.talsania

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.JmOfferArgs
import app.args.OfferDetailsNav
import app.args.UriArgs
import app.config2.DataLoader
import app.config2.OrderService
import app.config2.isConfigEnabled
import app.context.toStateAdapter
import app.context.update
import costs.CostsNavigation
import app.debugutil.FeatureFlag.ContactForm
import app.debugutil.FeatureFlag.ReportAbuse
import app.debugutil.FeatureFlag.SupportChat
import app.format.EnvironmentSettings
import app.lifecycle2.NonNullLiveData
import price.breakdown.PriceDetailsSource
import app.resources.StringResourceIds
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import app.tracking.InternalEvent
import app.ui.common.FeedbackEmailSender.FeedbackEmailAction
import com.teldevo.shared.common.model.TalsaNiaResult
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.talsania.info.TalsaNiaInfoRoute
import fragmentviewmodel.NetworkStateSource
import kotlinx.coroutines.rx2.await
import kotlinx.parcelize.Parcelize

class TalsaNiaViewModel(
    private val bookingWebService: OrderService,
    private val environmentSettings: EnvironmentSettings,
    private val remoteConfig: DataLoader,
    private val openCustomTabRouteFactory: UriArgs,
    private val openContactFormRouteFactory: JmOfferArgs,
    private val openSupportChatRouteFactory: OfferDetailsNav,
    networkStateListener: NetworkStateSource,
    savedStateHandle: SavedStateHandle
) : TrackedViewModel(savedStateHandle) {
    private val screenTracking: ScreenTracking =
        TrackingScreen.OFFER_HELP.remember()
    private val state = NonNullLiveData(State()).restoreLoadingState("state")
    val stateFlow = state.toStateAdapter()

    @Parcelize
    data class State(
        val helpItems: List<HelpItemModel> = emptyList(),
        val showChatButton: Boolean = false
    ) : Parcelable

    private val args = TalsaNiaNavigator.create(savedStateHandle)


    init {
        // Setup waits for the network listener to report active rather than running in the
        // constructor.
        networkStateListener.doOnActive {
            initialize()
        }
    }

    private fun initialize() {
        // Skips the network call when rows are already present, for example after an earlier
        // activation; refresh bypasses this check.
        if (state.value.helpItems.isEmpty()) {
            loadHelpItems()
        }
        enableChatButton()
    }

    private fun loadHelpItems() = launchWithLoading {
        // The Rx result is awaited and cast to TalsaNiaResult, so any other result type throws a
        // ClassCastException inside launchWithLoading.
        val result = bookingWebService.searchOffers(
            args.offerIdForDetails,
            args.searchParams
        ).await() as TalsaNiaResult

        // update passes the current State, so a showChatButton value that was already set is kept
        // and only helpItems is replaced.
        state.update { buildState(result, it) }
    }

    private fun buildState(result: TalsaNiaResult, current: State): State {
        // Entries without a question paragraph are skipped
        val newItems = result.content
            .filter { it.question.content.firstOrNull()?.paragraph != null }
            .map { HelpItemModel(it.type, it.question.content.firstOrNull()?.paragraph!!, it.answer) }
        // The added row has an empty title and answer and carries its label as titleResourceId
        // instead. Example: three fetched entries with the flag on give four rows, with report
        // abuse last.
        val items = if (remoteConfig.isConfigEnabled(ReportAbuse)) {
            newItems + HelpItemModel(
                type = REPORT_ABUSE_TYPE,
                title = "",
                answer = TalsaNiaResult.Entry(listOf(TalsaNiaResult.EntryContent("", null))),
                titleResourceId = StringResourceIds.app_help_report_abuse
            )
        } else newItems
        return current.copy(helpItems = items)

    }

    private fun enableChatButton() {
        // Only ever switches the button on; with the flag off, the current value is left
        // unchanged.
        if (remoteConfig.isConfigEnabled(SupportChat)) {
            state.update { it.copy(showChatButton = true) }
        }
    }

    @Parcelize
    data class HelpItemModel(
        val type: String,
        val title: String,
        val answer: TalsaNiaResult.Entry,
        val titleResourceId: Int? = null
    ) : Parcelable

    /**
     * Sends an offer_help tap event on the current tracking screen, labelled with a fixed name or
     * a help item's type.
     */
    private fun trackTap(item: String) {
        tracker.beginScreen(trackingState.trackingScreen)
            .event("offer_help", "tap", item)
            .send()
    }


    fun openSupportChat() {
        // The flag is checked again here, so with SupportChat off a tap does nothing, not even
        // tracking.
        if (remoteConfig.isConfigEnabled(SupportChat)) {
            trackTap("support_chat")
            emitRoute(
                openSupportChatRouteFactory.create(
                    OfferDetailsNav.OfferDetailsArgs(
                        offerId = args.offerId,
                        niceId = args.niceId,
                        offerIdForDetails = args.offerIdForDetails,
                        searchParams = args.searchParams,
                        isJmOffer = args.isJmOffer
                    )
                )
            )
        }
    }

    fun openContactForm() {
        trackTap("contact_us")
        // Without the ContactForm flag, the route is a FeedbackEmailAction built from two string
        // resource ids instead of the contact form.
        val route = if (remoteConfig.isConfigEnabled(ContactForm)) {
            openContactFormRouteFactory.create(
                JmOfferArgs.Arguments(
                    args.niceId,
                    args.offerIdForDetails,
                    args.searchParams,
                    isJmOffer = args.isJmOffer
                )
            )
        } else {
            FeedbackEmailAction(
                StringResourceIds.cfg_feedback_email,
                StringResourceIds.cfg_apps_email,
            )
        }
        emitRoute(route)
    }

    fun openHelpCenter() {
        // The custom-tab route is emitted before the FAQ screen view and the help_center tap are
        // sent.
        emitRoute(openCustomTabRouteFactory.create(UriArgs.Args(environmentSettings.faqUrl)))
        tracker.trackEvent(InternalEvent.SCREEN_VIEW, TrackingScreen.FAQ).send()
        trackTap("help_center")
    }

    fun onHelpItemClick(item: HelpItemModel) {
        // The report-abuse row opens the contact form with a fixed subjectId instead of an info
        // screen.
        if (item.type == REPORT_ABUSE_TYPE) {
            emitRoute(
                openContactFormRouteFactory.create(
                    JmOfferArgs.Arguments(
                        args.niceId,
                        args.offerIdForDetails,
                        args.searchParams,
                        subjectId = "6",
                        isJmOffer = args.isJmOffer
                    )
                )
            )
        } else {
            // Price and extra-costs items open the read-only costs screen only when the args carry
            // priceDetails. Otherwise they fall back to TalsaNiaInfoRoute like any other type.
            val isCostsItem = item.type == "price"
                    || item.type == "extraCosts"
            val route = args.priceDetails?.takeIf { isCostsItem }?.let {
                CostsNavigation(PriceDetailsSource(it), true)
            } ?: TalsaNiaInfoRoute(item)
            emitRoute(route)
        }
        // Runs for every item after its route is emitted, labelled with the type, for example
        // "report_abuse".
        trackTap(item.type)
    }

    fun refresh() {
        // Unlike initialize, this reloads even when helpItems already holds entries, and
        // buildState then replaces the list.
        loadHelpItems()
        enableChatButton()
    }

    /**
     * Returns the OFFER_HELP tracking remembered at construction, whose trackingScreen trackTap
     * uses.
     */
    override val trackingState: ScreenTracking get() = screenTracking

    companion object {
        /**
         * Marks the locally added row; any fetched entry with this type would also be handled as
         * report abuse.
         */
        private const val REPORT_ABUSE_TYPE = "report_abuse"
    }
}
