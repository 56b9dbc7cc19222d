/*
 * Shows one booked order. onViewCreated wires every section to the view model's state LiveData,
 * and each observer is bound to the view lifecycle so it stops when the view is destroyed. Data
 * flows one way, from stateFlow into the binding, the cancellation list, the map, the story list
 * and two Compose blocks, while clicks and story taps go back to the view model. PDF export has
 * two stages: a url in the state is rendered through an off-screen WebView, and a later external
 * uri in the state exports the PDF. isVisibleFlow, set by onResume and onPause, tells the
 * impression tracker whether the screen is shown.
 */
package com.teldevo.ui.screens.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import app.pdfexport.WebViewEvaluator
import app.adapter.ItemAdapter
import app.story.element.StoryElementRouter
import com.teldevo.ui.views.MapWrapper
import details.map.MapController
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.customersupport.CustomerSupportActivity
import app.config2.DataLoader
import app.args.UriArgs
import app.config2.SupportInfoRepository
import app.di.CookieSynchronizer
import app.di.UserSession
import app.format.DateFormatters
import app.format.EnvironmentSettings
import app.theme.ThemeProvider
import app.tracking.list.ListTracker
import fragmentviewmodel.NetworkStateSource
import java.util.Locale
import app.di.providers.PolicyAdapterHolder
import app.di.providers.PolicyItemBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.LayoutIds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mimefen.PdfExporter
import app.databinding.OrderFragmentBinding
import app.di.orders.savedMainViewModelDelegate
import app.messaging.Singleton
import app.screen.BaseFragment
import app.tracking.list.ListItemSource
import app.tracking.screen.ScreenTracker
import app.tracking5.ScreenVisibilityTracker
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import checkout.insurance.InsuranceBannerMapper
import app.csat2.CsatCardContent
import fragmentviewmodel.FactoryViewModelFactory
import fragmentviewmodel.FragmentState
import fragmentviewmodel.ViewModelFactory
import fragmentviewmodel.lazyViewModel
import kotlin.jvm.internal.FunctionAdapter
import app.recycler.RecyclerScrollEvents as ScrollChanges
import scrollflow.ScrollFlowFactory
import story.impression.StoryItemImpression as StoryElementImpression

internal class OrderFragment : BaseFragment(LayoutIds.order_fragment) {

    lateinit var webViewOnReady: WebViewEvaluator

    lateinit var bookingPdfFileHelper: PdfExporter

    lateinit var nestedRecyclerImpressionsTracker: ScreenVisibilityTracker

    lateinit var basketItemToBannerUiStateFormatter: InsuranceBannerMapper

    lateinit var csatCardComponent: CsatCardContent

    lateinit var remoteConfig: DataLoader

    lateinit var appDateFormatters: DateFormatters

    lateinit var cookiesProvider: CookieSynchronizer

    lateinit var currentThemeInteractor: ThemeProvider

    lateinit var configProvider: SupportInfoRepository

    lateinit var environmentSettings: EnvironmentSettings

    lateinit var impressionsTracker: ListTracker

    lateinit var networkStateListener: NetworkStateSource

    lateinit var themeProvider: UriArgs

    lateinit var userSession: UserSession

    /**
     * Created on first access, which is in onViewCreated. The same fragment is passed both as
     * BaseFragment, for its saved factory, and as Fragment, as the owner. The result is cast to
     * OrderViewModel.
     */
    override val viewModel: OrderViewModel by lazy { OrderViewModelProvider(this, this).invoke() as OrderViewModel }

    /**
     * True while the fragment is resumed, i.e. shown to the user.
     */
    val isVisibleFlow = MutableStateFlow(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = OrderFragmentBinding.inflate(view)
        super.onViewCreated(view, savedInstanceState)
        // With the view lifecycle as owner, LiveData used in the layout's binding expressions
        // updates the views and stops with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setOrderViewModel(viewModel)
        binding.setLocationModel(remoteConfig)
        // Check-in and check-out share one formatter, so both dates use the same format.
        binding.setCheckInDateFormat(appDateFormatters.legacyDateFormatter)
        binding.setCheckOutDateFormat(appDateFormatters.legacyDateFormatter)
        binding.reviewButton.setOnClickListener { viewModel.openPropertyReview(viewModel.stateFlow.value.order) }
        // The toolbar's back arrow (order_fragment's navigationIcon) leaves the booking as the back button does.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Every state emission rebinds the order, including a null order.
        viewModel.stateFlow.observe(viewLifecycleOwner) { state -> binding.setOrder(state.order) }
        // The cancellation section (cancellationPolicyList): the order's cancellation policy and, for an upcoming stay,
        // the cancellation request, whose click the view model opens as the cancellation flow.
        val cancellationPolicies = PolicyAdapterHolder(viewModel)
        binding.cancellationPolicyList.layoutManager = LinearLayoutManager(requireContext())
        binding.cancellationPolicyList.adapter = cancellationPolicies.adapter
        // Each state with an order rebuilds the whole item list from that order. A state without
        // an order leaves the previous items shown.
        viewModel.stateFlow.observe(viewLifecycleOwner) { state -> state.order?.let { cancellationPolicies.submitItems(PolicyItemBuilder(it).getCancellationItems()) } }
        // The location section (ofLocation, ofLocationTrail, ofMap): the booked property, its place and its pin on the map.
        viewModel.stateFlow.map { it.order }.distinctUntilChanged().observe(viewLifecycleOwner) { order ->
            binding.titleText.text = order?.title
            binding.ofLocationTrail.text = order?.fullLocationTrail
            // The map is touched only when the order has a geo location. Clearing inside the async
            // callback removes the previous pin before the new marker is added, so a changed order
            // leaves one pin.
            order?.geoLocation?.let { location ->
                binding.mapView.getMapAsync { map ->
                    map.clear()
                    MapController().showLocationMarker(requireContext(), MapWrapper(map), location, order.title)
                }
            }
        }
        // The support button (b_customer_support): the customer support screen with the market's support info (which the
        // order's load waits for) in the app's language; without the info the tap opens nothing.
        binding.contactButton.setOnClickListener {
            val supportInfo = viewModel.getCustomerSupportInfo() ?: return@setOnClickListener
            viewModel.trackOpenCustomerSupport()
            // The tracking call runs before the activity starts. Underscores become hyphens
            // because forLanguageTag parses BCP 47 tags; for example, "en_GB" becomes "en-GB" and
            // keeps its region.
            startActivity(CustomerSupportActivity.createIntent(
                requireContext(), supportInfo, Locale.forLanguageTag(environmentSettings.language.replace("_", "-")),
                TrackingScreen.CUSTOMER_SUPPORT.name, false, false,
            ))
        }
        // The stories of the booking's location (ofStoryContent): a link's tap and a card's button open the story's link.
        val stories = ItemAdapter()
        // Story taps and views go to the view model through method references. The impression
        // tracker is handed to the delegates, so bound story views can report to it.
        StoryElementRouter.registerDelegates(
            stories, nestedRecyclerImpressionsTracker, StoryElementRouter.StoryTheme.STANDARD,
            viewModel::onStoryElementTapped, viewModel::onStoryElementViewed,
        )
        binding.ofStoryContent.layoutManager = LinearLayoutManager(requireContext())
        binding.ofStoryContent.adapter = stories
        viewModel.stateFlow.map { it.storyItems }.distinctUntilChanged().observe(viewLifecycleOwner) { items ->
            stories.setItems(items)
            // setItems does not refresh the list by itself, so the whole list is rebound.
            // distinctUntilChanged above skips this when an equal list arrives again.
            stories.notifyDataSetChanged()
        }
        // The PDF is rendered once for each url to save; openTitleSheet then clears it.
        viewModel.stateFlow.map { it.urlToSave }.distinctUntilChanged().observe(viewLifecycleOwner) { url ->
            if (url != null) viewLifecycleOwner.lifecycleScope.launch { WebViewLoader(this@OrderFragment, url).load() }
        }
        // This observer has no distinctUntilChanged, so any later state still carrying the uri
        // would export again. clearExternalUriState right after the export is what ends that.
        viewModel.stateFlow.observe(viewLifecycleOwner) { state ->
            state.externalUriString?.let { uri ->
                bookingPdfFileHelper.exportTo(uri, requireContext())
                viewModel.clearExternalUriState()
            }
        }
        // The tracking screen is set before tracking starts, so the first impressions already
        // carry it.
        nestedRecyclerImpressionsTracker.setTrackingScreen(viewModel.trackingState.trackingScreen)
        // The item source reads storyItems from the live state at lookup time, so positions always
        // match the list currently in the state.
        nestedRecyclerImpressionsTracker.startTracking(binding.ofStoryContent, OrderItemSource(viewModel.stateFlow))
        // Runs until the view lifecycle scope is cancelled. Each scroll of the story list makes
        // the tracker recheck its bound views.
        viewLifecycleOwner.lifecycleScope.launch { StoryScrollObserver(binding, nestedRecyclerImpressionsTracker).observe() }
        // A MutableStateFlow hands its current value to a new collector at once. The tracker
        // therefore learns the present visibility as soon as the view is created, then every later
        // change.
        viewLifecycleOwner.lifecycleScope.launch { isVisibleFlow.collect(FlagCollector(nestedRecyclerImpressionsTracker)) }
        // The insurance add-on block (ofInsurance, the binding's detailsCompose): shown while the order has an insurance offer;
        // its buy click opens the add-on checkout.
        binding.detailsCompose.setContent {
            // Recomposes on every state emission. The state is null until the LiveData has a first
            // value.
            val state by viewModel.stateFlow.observeAsState()
            // Nothing is composed while the state has no insurance basket.
            state?.insuranceBasket?.let { basket ->
                val bannerState = basketItemToBannerUiStateFormatter.createBannerState(
                    basket, state?.order?.person?.email.orEmpty(), InsuranceLinkClickFunction(viewModel),
                )
                InsuranceBlockContent(bannerState, this).RenderInsuranceBlock()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so it stops when the view is destroyed.
            InsuranceStateFlow(viewModel.stateFlow.asFlow()).collect(InsuranceVisibilityCollector(binding))
        }
        // The CSAT card (ofCsat, the binding's headerCompose): its ratings go to the view model's CSAT presenter.
        binding.headerCompose.setContent {
            val state by viewModel.stateFlow.observeAsState()
            // Composed for every non-null state, with the state's CSAT part.
            state?.let { CsatSectionContent(true, this, it.csatState).RenderCsatSection() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set after super.onResume, so the screen counts as visible only once resuming has
        // finished.
        isVisibleFlow.value = true
    }

    override fun onPause() {
        // Cleared before super.onPause, so the tracker hears of hiding before the pause goes on.
        isVisibleFlow.value = false
        super.onPause()
    }

    /**
     * Wraps trackBasketShown as a no-argument function, the shape that OrderScrollTracker's
     * onTrigger takes. The three classes below do the same for their own tracking calls.
     */
    private class InsuranceImpressionAction(
        private val receiver: OrderViewModel,
    ) : Function0<Unit> {
        override fun invoke() { receiver.trackBasketShown() }
    }
    private class MobilityImpressionAction(
        private val receiver: OrderViewModel,
    ) : Function0<Unit> {
        override fun invoke() { receiver.trackTransfersImpression() }
    }
    private class CsatImpressionAction(
        private val receiver: OrderViewModel,
    ) : Function0<Unit> {
        override fun invoke() { receiver.trackRateAppImpression() }
    }
    private class WeatherImpressionAction(
        private val receiver: OrderViewModel,
    ) : Function0<Unit> {
        override fun invoke() { receiver.trackWeatherImpression() }
    }

    /**
     * Adapts a one-argument function to a LiveData Observer. Equality and hash go by the wrapped
     * function, so two wrappers around the same function compare equal.
     */
    private class FunctionObserver(
        private val function: Function1<Any?, Unit>,
    ) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function
        override fun onChanged(value: Any?) { function(value) }
        override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        override fun hashCode(): Int = functionDelegate.hashCode()
    }

    class ScrollFlowCollector(
        private val flow: Flow<Boolean>,
    ) : Flow<Boolean> {
        /**
         * Each collection collects the wrapped flow and hands the downstream collector to it
         * through a TrueFilterCollector.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(TrueFilterCollector(collector))
        }
    }

    /**
     * Follows the visibility of [view] inside the content scroll view and reports it to [onTrigger].
     */
    private class OrderScrollTracker(
        private val binding: OrderFragmentBinding,
        private val view: View,
        private val fragment: OrderFragment,
        private val delay: Long,
        private val onTrigger: Function0<Unit>,
    ) {
        /**
         * Suspends until the scope is cancelled or the visibility flow completes.
         */
        suspend fun track() {
            val scrollView = binding.svContent
            val visibilityChanges = ScrollFlowFactory(scrollView, view, fragment.isVisibleFlow.asObservable()).create()
            // distinctUntilChanged drops repeated values, and debounce passes a value on only once
            // it has held for delay milliseconds. With delay 500, true at 0, false at 200 and true
            // at 300 give one true at 800.
            val resultFlow = visibilityChanges.asFlow().distinctUntilChanged().debounce(delay)
            ScrollFlowCollector(resultFlow).collect(BooleanTriggerCollector(onTrigger))
        }
    }

    private class WebViewLoader(
        private val fragment: OrderFragment,
        private val url: String,
    ) {
        /**
         * A new WebView is made on every call, and requireContext throws if the fragment is
         * detached. The url is evaluated on that WebView first, renderPdf then uses the same
         * WebView, and openTitleSheet runs only after renderPdf returns.
         */
        suspend fun load() {
            val webView = WebView(fragment.requireContext())
            fragment.webViewOnReady.evaluateJavascript(webView, url)
            fragment.bookingPdfFileHelper.renderPdf(webView, fragment.requireContext())
            fragment.viewModel.openTitleSheet()
        }
    }

    private class StoryScrollObserver(
        private val binding: OrderFragmentBinding,
        private val tracker: ScreenVisibilityTracker,
    ) {
        private class StoryScrollCollector(
            private val tracker: ScreenVisibilityTracker,
            private val binding: OrderFragmentBinding,
        ) : FlowCollector<Singleton> {
            override suspend fun emit(value: Singleton) {
                onScrollChanged(value)
            }

            /**
             * The scroll value carries no data. Every emission makes the tracker recheck the story
             * list's bound views.
             */
            suspend fun onScrollChanged(singleton: Singleton) {
                tracker.onViewBound(binding.ofStoryContent)
            }
        }

        suspend fun observe() {
            // Each scroll event of the story list becomes one Singleton.INSTANCE emission. The
            // call suspends until its coroutine is cancelled.
            ScrollChanges.scrollChanges(binding.ofStoryContent).map { Singleton.INSTANCE }.asFlow()
                .collect(StoryScrollCollector(tracker, binding))
        }
    }

    class OrderItemSource(
        private val liveData: LiveData<OrderViewModel.State>,
    ) : ListItemSource {
        /**
         * Positions past the end of storyItems give null, and so does every position when there is
         * no state or no items. With three stories, position 2 yields that story's impression at
         * position 2, while position 3 yields null.
         */
        override fun getItem(position: Int): ScreenTracker? {
            val itemsSize = liveData.value?.storyItems?.size ?: 0
            return if (position < itemsSize) {
                StoryElementImpression(liveData.value?.storyItems?.get(position)!!, position)
            } else {
                null
            }
        }
    }

    class OrderViewModelProvider(
        private val fragmentBase: BaseFragment,
        private val fragment: Fragment,
    ) : Function0<ViewModel> {
        /**
         * Ignores the created view model.
         */
        object NoOpViewModelCallback : Function1<ViewModel, Unit> {
            override fun invoke(p1: ViewModel) {}
        }
        class PrimaryFactoryProvider(
            private val factory: ViewModelFactory,
        ) : Function0<FragmentState> {
            /**
             * Built only in the FragmentState branch of invoke, so this cast holds.
             */
            override fun invoke(): FragmentState = factory as FragmentState
        }
        class SecondaryFactoryProvider(
            private val factory: ViewModelFactory,
        ) : Function0<FactoryViewModelFactory> {
            /**
             * Built only in the FactoryViewModelFactory branch of invoke, so this cast holds.
             */
            override fun invoke(): FactoryViewModelFactory = factory as FactoryViewModelFactory
        }
        /**
         * The when has no else branch, so it compiles only if these two cases cover every
         * ViewModelFactory. Reading value on either lazy result creates or fetches the view model
         * at once.
         */
        override fun invoke(): ViewModel {
            return when (val factory = fragmentBase.savedViewModelFactory as ViewModelFactory) {
                is FragmentState -> lazyViewModel(
                    fragment, OrderViewModel::class, PrimaryFactoryProvider(factory)
                ).value
                is FactoryViewModelFactory -> fragment.savedMainViewModelDelegate(
                    OrderViewModel::class, SecondaryFactoryProvider(factory), NoOpViewModelCallback
                ).value
            }
        }
    }

    private class FlagCollector(
        private val tracker: ScreenVisibilityTracker,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            onVisibilityChanged(value)
        }

        /**
         * Forwards each visibility value unchanged to the tracker as the container's shown state.
         */
        suspend fun onVisibilityChanged(shown: Boolean) {
            tracker.setContainerVisible(shown)
        }
    }

}
