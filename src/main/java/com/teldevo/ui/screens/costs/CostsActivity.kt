/*
 * Shows a list of cost lines for a price breakdown that arrives as a parcelable extra, together
 * with a flag that turns the paid section on or off. Callers build the launch intent with
 * createIntent. createViewModel reads both extras back, turns the source into items through
 * CostBreakdownBuilder and picks a tracking type from the source's class. bindViewModel then lays
 * out the toolbar and insets and hands the items to a CostBreakdownController, whose adapter fills
 * the RecyclerView. The controller's click callbacks are passed on to the view model for tracking
 * and navigation.
 */
package com.teldevo.ui.screens.costs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui4.BaseActivity2
import price.breakdown.CostBreakdownBuilder
import price.breakdown.CostBreakdownController
import price.breakdown.OrderCostSource
import price.breakdown.PriceDetailsSource
import price.PriceBreakdown as CheckoutPriceBreakdownSource
import com.google.android.material.appbar.AppBarLayout
import app.config2.DataLoader
import app.databinding.CostsBinding
import app.args.DescriptionArgs
import app.insets.InsetsTracker
import app.resources2.LayoutIds
import app.booking.PriceBreakdown
import app.resources.DrawableRes2
import app.util2.ScreenInfo
import app.ui.common.ViewUtils

/**
 * Screen showing the cost breakdown of an offer, a booking or a checkout.
 */
class CostsActivity : BaseActivity2<CostsBinding, CostsViewModel>() {

    override fun getLayoutId(): Int = LayoutIds.costs_activity

    lateinit var viewModelFactory: DataLoader

    lateinit var openDescriptionRouteFactory: DescriptionArgs


    override fun createViewModel(savedInstanceState: Bundle?): CostsViewModel {
        // The non-null assertion throws if the activity was started without this extra, so every
        // launch must go through createIntent.
        val source = intent.getParcelableExtra<PriceBreakdown>(EXTRA_COURSE_ITEMS)!!
        // A missing flag reads as false, which leaves the paid section off.
        val showPaymentInstallments =
            intent.getBooleanExtra(EXTRA_PAYMENT_INSTALLMENTS_SHOWN, false)
        val items = CostBreakdownBuilder(source)
            .let {
                if (showPaymentInstallments) {
                    it.enablePaidSection()
                } else {
                    it.disablePaidSection()
                }
            }
            .buildItems(this).toList()

        // The items are built once here and handed over as an immutable list; mapTrackingType
        // throws for any source that is not one of the three known kinds.
        return CostsViewModel(tracker, items, source.mapTrackingType(), openDescriptionRouteFactory)
    }

    override fun bindViewModel(binding: CostsBinding, viewModel: CostsViewModel) {
        // Insets are tracked only on narrow screens, so on wide screens the toolbar and list keep
        // their layout padding.
        if (!ScreenInfo.instance.isWide()) {
            InsetsTracker.attach(binding.root) { topInset, bottomInset ->
                applyWindowInsets(binding, topInset, bottomInset)
            }
        }

        val onBackIconRes = if (ScreenInfo.instance.isWide()) {
            DrawableRes2.ic_close_24dp
        } else {
            DrawableRes2.ic_arrow_left_light_24dp
        }
        apply(
            binding.toolbar, showHome = true, showUp = true,
            showTitle = true, icon = onBackIconRes
        )
        // Keep the toolbar from scrolling away on wide screens
        if (ScreenInfo.instance.isWide() && binding.toolbar.layoutParams is AppBarLayout.LayoutParams) {
            (binding.toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        }

        // The title and content shown by the cancellation link come from the controller, and the
        // activity only forwards them to the view model.
        val costsBreakdownController = CostBreakdownController(
            cancellationMoreClickCallback = { title, content -> openCancellationDetails(viewModel, title, content) },
            priceInfoClickCallback = { trackPriceInfo(viewModel) }
        )
        costsBreakdownController.setItems(viewModel.costItems)

        binding.list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.list.adapter = costsBreakdownController.adapter

        // The list itself is kept from taking focus.
        binding.list.isFocusable = false
    }

    private fun applyWindowInsets(
        binding: CostsBinding,
        topInset: Int,
        bottomInset: Int
    ) {
        ViewUtils.applyTopInset(binding.toolbar, topInset)
        ViewUtils.applyBottomInset(binding.list, bottomInset)
    }

    private fun openCancellationDetails(viewModel: CostsViewModel, title: String, content: String) {
        viewModel.openCancellationPolicy(title, content)
    }

    private fun trackPriceInfo(viewModel: CostsViewModel) {
        viewModel.trackPriceInfoClick()
    }

    /**
     * Case order matters only if one source type extends another, because the first matching
     * branch decides the tracking screen.
     */
    private fun PriceBreakdown.mapTrackingType() = when (this) {
        is CheckoutPriceBreakdownSource -> CostsViewModel.TrackingType.CHECKOUT
        is PriceDetailsSource -> CostsViewModel.TrackingType.OFFER
        is OrderCostSource -> CostsViewModel.TrackingType.BOOKING
        else -> throw IllegalArgumentException("Unknown cost item source")
    }

    companion object {

        /**
         * Both extras are written under the same keys that createViewModel reads, so those keys
         * must stay in step.
         */
        fun createIntent(context: Context, source: PriceBreakdown, paymentInstallmentsShown: Boolean) =
            Intent(context, CostsActivity::class.java).apply {
                putExtra(EXTRA_COURSE_ITEMS, source)
                putExtra(EXTRA_PAYMENT_INSTALLMENTS_SHOWN, paymentInstallmentsShown)
            }

        private const val EXTRA_COURSE_ITEMS = "costs_items_course"
        private const val EXTRA_PAYMENT_INSTALLMENTS_SHOWN = "payment_installments_shown"
    }
}
