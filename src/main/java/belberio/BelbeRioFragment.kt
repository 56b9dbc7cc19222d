/*
 * Shows a list of bookable service items, or the options of one item, and keeps the list in step
 * with a view model. The companion builds the fragment with a parcelable item list under
 * "extra_key_services_items", made either from one item's options or from a service list with
 * choices restored from search params. On attach, the fragment injects its dependencies, reads
 * that list and creates the view model from it. Once the binding exists, it sets up the toolbar
 * and RecyclerView and passes each change of serviceItems to the adapter.
 */
package belberio

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.MainApplication
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.price.BookableService
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.read
import javax.inject.Inject
import app.ui4.BaseBindingFragment
import app.ui.offers.DetailsBinderHelper
import app.bookingitems.BookableServiceItem
import app.databinding.BaseServicesListBinding
import androidx.databinding.ViewDataBinding
import app.errors2.HtgErrorUtils
import app.insets.InsetsTracker
import app.resources2.LayoutIds
import app.messaging.BindingObservables
import app.util2.ScreenInfo
import serviceitems.ServiceItemsAdapterFactory
import app.tracking.Tracker
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import app.ui.common.ViewUtils

class BelbeRioFragment : BaseBindingFragment<BelbeRioViewModel, BaseServicesListBinding>() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var binderHelper: DetailsBinderHelper

    override fun onAttachContext(context: Context) {
        // Injection runs first because the view model created below needs tracker.
        MainApplication.requireAppComponent().inject(this)

        setLayoutId(LayoutIds.bookable_services_fragment)
        // Missing arguments or a missing list give an empty list, so the view model never starts
        // with null.
        val serviceItems = arguments
            ?.getParcelableArrayList<BookableServiceItem>("extra_key_services_items")
            ?.toList()
            ?: emptyList()

        setViewModel(BelbeRioViewModel(tracker, serviceItems))

        // This must come after setViewModel, since the check reads viewModel.isTopLevelOnly.
        registerOptionsListener()
    }

    private fun registerOptionsListener() {
        // Option lists, whose items all carry a parentId, register no listener.
        if (viewModel.isTopLevelOnly) {
            val listener = FragmentResultListener { _, bundle ->
                onOptionsResult(bundle)
            }
            parentFragmentManager.setFragmentResultListener("request_key_change_options_value", this, listener)
        }
    }

    private fun onOptionsResult(bundle: Bundle) {
        // A missing or null parcelable is ignored; otherwise selectOption finds the item's parent
        // by parentId.
        bundle.getParcelable<BookableServiceItem?>("extra_key_options_value")?.apply {
            viewModel.selectOption(this)
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding) {
        binding as BaseServicesListBinding
        val screenInfo = ScreenInfo.instance
        // On wide screens the toolbar scroll flags are set to 0 so it stays put, and no insets are
        // tracked; on narrow screens the top and bottom insets are applied as they arrive.
        if (screenInfo.isWide) {
            val toolbarLp = binding.toolbar.layoutParams
            if (toolbarLp is AppBarLayout.LayoutParams) {
                toolbarLp.scrollFlags = 0
            }
        } else {
            InsetsTracker(binding.root) { top: Int, bottom: Int ->
                applyInsets(binding, top, bottom)
            }
        }

        // The navigation icon is a close cross on wide screens and a back arrow otherwise.
        setupToolbarWithOptions(
            binding.toolbar, true, true, true,
            if (screenInfo.isWide) DrawableRes2.ic_close_24dp else DrawableRes2.ic_arrow_left_light_24dp
        )
        // The first item's parentLabel, which createForService sets on option lists, becomes the
        // title; when it is null, the generic bookable services string is used.
        requireActivity().title = viewModel.title
            ?: resources.getString(StringResourceIds.app_details_booking_bookable_services_title)

        binding.state = viewModel
        binding.executePendingBindings()

        val adapterFactory = ServiceItemsAdapterFactory(viewModel, binderHelper)
        with(binding.list) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = adapterFactory.createAdapter()
            isNestedScrollingEnabled = false
            isFocusable = false
        }

        // Each new value of serviceItems replaces the adapter's items, and the subscription ends
        // with the view model through untilDestroy.
        BindingObservables.fromField(viewModel.serviceItems)
            .compose(viewModel.untilDestroy())
            .subscribe({ items -> onServicesLoaded(adapterFactory, items) }, ::logError)
    }

    private fun applyInsets(binding: BaseServicesListBinding, topInset: Int, bottomInset: Int) {
        ViewUtils.setTopInset(binding.toolbar, topInset)
        ViewUtils.setBottomInset(binding.coordinator, bottomInset)
    }

    private fun onServicesLoaded(adapterFactory: ServiceItemsAdapterFactory, items: List<BookableServiceItem>) {
        adapterFactory.setItems(items.toList())
    }

    private fun logError(error: Throwable) {
        HtgErrorUtils.logThrowable(error, AppErrorCategory.orders)
    }

    companion object Factory {

        /**
         * Each option becomes its own item carrying the parent's id and label, so the view model
         * treats the list as an options list. If optionIndex is 1 over three options, the second
         * option starts selected.
         */
        private fun buildServiceItems(serviceItem: BookableServiceItem): List<BookableServiceItem> {
            val list = serviceItem.getOptions().map {
                BookableServiceItem(it, parentId = serviceItem.id, parentLabel = serviceItem.getLabel())
            }

            serviceItem.optionIndex?.apply {
                list[this].setSelected(true)
            }
            return list
        }

        private fun applyExtraOptions(services: List<BookableService>, searchParams: SearchParams): List<BookableServiceItem> {
            val items = services.map { BookableServiceItem(it) }
            // extraServices holds "id-value" pairs joined by ":"
            return searchParams.read().extraServices?.split(":")
                ?.associate { split -> split.split("-").let { it[0] to it[1] } }
                ?.let {
                    // For "a-2:b-x", item a (not OPTIONS) gets setAmount(2), and item b (OPTIONS)
                    // gets selectOptionById("x"). Items with absent ids stay as built, a
                    // non-numeric amount reaches setAmount as null, and a repeated id keeps its
                    // last pair. When extraServices is null, the items come back unchanged.
                    for (item in items) {
                        val itemSelectionId = it[item.id] ?: continue
                        if (item.getKind() == BookableServiceItem.ItemKind.OPTIONS) {
                            item.selectOptionById(itemSelectionId)
                        } else item.setAmount(itemSelectionId.toIntOrNull())
                    }
                    items
                } ?: items
        }


        fun createForService(serviceItem: BookableServiceItem): BelbeRioFragment {
            return BelbeRioFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("extra_key_services_items", ArrayList(buildServiceItems(serviceItem)))
                }
            }
        }

        fun createForSearch(searchParams: SearchParams, services: List<BookableService>): BelbeRioFragment {
            return BelbeRioFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("extra_key_services_items", ArrayList(applyExtraOptions(services, searchParams)))
                }
            }
        }

    }

}
