/*
 * Shows a wish-list tab page whose list, pull-to-refresh and options menu are driven by a
 * PelriRelViewModel built when the fragment attaches. Dependencies are injected in onAttachContext
 * before the view model is built from them. onBindingCreated then wires the binding's recycler
 * view, refresh layout and toolbar to that view model. Adapter data changes and tab visibility
 * changes both invalidate the activity's options menu, and the first finished load restores the
 * list's saved state.
 */
package pelrirel

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.util.ScreenMetrics.getColumnWidth
import com.teldevo.MainApplication
import com.teldevo.data.user.WishListRepository
import com.teldevo.logging.AppErrorCategory
import com.teldevo.ui.screens.main.tabs.WishListTab.PelriRelPage
import com.teldevo.ui.screens.pelrirel.PelriRelViewModel
import app.config2.DataLoader
import app.databinding.PelriRelBinding
import app.errors2.HtgErrorUtils as ErrorLogger
import app.insets.InsetsTracker
import javax.inject.Inject
import kotlin.reflect.KClass
import app.resources2.LayoutIds
import com.trello.rxlifecycle2.android.FragmentEvent as LifecycleEvent2
import app.messaging.BindingObservables
import app.resources.ColorRes2
import app.resources.DimenRes
import recyclerview.rx.dataChanges
import androidx.databinding.ViewDataBinding
import app.util2.ScreenInfo
import app.search.WishListService
import app.share.ShareLinkBuilder
import tabs.BaseTabFragment
import app.tracking.Tracker
import app.ui.common.ViewUtils

internal class PelriRelFragment : BaseTabFragment<PelriRelPage, PelriRelViewModel, PelriRelBinding>(),
    WishListNavigator {
    override val pageClass: KClass<PelriRelPage>
        get() = PelriRelPage::class

    @Inject
    lateinit var remoteConfig: DataLoader

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var wishList: WishListRepository

    @Inject
    lateinit var offerSharing: ShareLinkBuilder

    @Inject
    lateinit var wishListService: WishListService

    override fun onAttachContext(context: Context) {
        // Injection must run before the view model is built below, because its constructor reads
        // the lateinit fields and reading one before it is set throws.
        MainApplication.requireAppComponent().inject(this)
        setLayoutId(LayoutIds.multi_wishlist_fragment)
        setViewModel(PelriRelViewModel(this, tracker, wishList, offerSharing, this, remoteConfig, wishListService))
    }

    override fun onTabVisibilityChanged(visible: Boolean) {
        super.onTabVisibilityChanged(visible)
        // Makes the activity rebuild its options menu each time this tab is shown or hidden.
        requireActivity().invalidateOptionsMenu()
    }

    override fun onBindingCreated(viewBinding: ViewDataBinding) {
        val binding = viewBinding as PelriRelBinding
        // Only the top inset is used, to pad the toolbar; the bottom inset is received and
        // ignored.
        InsetsTracker.attach(binding.root) { topInset, bottomInset ->
            ViewUtils.applyTopInset(
                binding.toolbar,
                topInset
            )
        }

        setHasOptionsMenu(true)

        setupToolbar(binding.toolbar, false, false, true)

        binding.recyclerView.layoutManager = getLayoutManager()
        binding.recyclerView.adapter = viewModel.adapter
        // On each scroll event the list's total vertical offset, not the per-event dy, is passed
        // on to adjust the app bar.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                ViewUtils.applyScrollOffset(
                    binding.appBar,
                    binding.recyclerView.computeVerticalScrollOffset(),
                    6
                )
            }
        })
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setColorSchemeResources(ColorRes2.primary)


        // Each adapter data change rebuilds the options menu; this subscription and the one below
        // end at DESTROY_VIEW, so neither touches the binding after its view is gone.
        viewModel.adapter.dataChanges()
            .compose(bindUntilEvent(LifecycleEvent2.DESTROY_VIEW))
            .subscribe(
                { requireActivity().invalidateOptionsMenu() },
                { e: Throwable -> ErrorLogger.logThrowable(e, AppErrorCategory.wishlist) })
        // Runs once, after the first load has finished
        BindingObservables.fromBoolean(viewModel.loading)
            .compose(bindUntilEvent(LifecycleEvent2.DESTROY_VIEW))
            .filter { refreshing: Boolean? -> !refreshing!! }
            .take(1)
            .subscribe({
                // Reached only for the first false loading value, so this restore runs at most
                // once per view.
                binding.recyclerView.restoreState()
                binding.recyclerView.requestLayout()
            }, { e: Throwable -> ErrorLogger.logThrowable(e, AppErrorCategory.wishlist) })
    }

    private fun getLayoutManager(): LinearLayoutManager {
        return if (ScreenInfo.instance.isWide) {
            // Wide screens get a grid whose column count comes from getColumnWidth with the card
            // width in pixels; GridLayoutManager extends LinearLayoutManager, so both branches fit
            // the return type.
            val numberOfColumns = getColumnWidth(requireContext(), resources.getDimensionPixelSize(DimenRes.width_serp_card))
            GridLayoutManager(requireContext(), numberOfColumns, RecyclerView.VERTICAL, false)
        } else {
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
    }

    override fun refreshPage() {
        // Does nothing while no tab is current.
        if (currentTab != null) {
            currentTab!!.backToSingleWishList()
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets its dependencies by injection once it is attached.
         */
        fun createFragment(): PelriRelFragment {
            return PelriRelFragment()
        }
    }
}
