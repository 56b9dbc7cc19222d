/*
 * Builds and shows a customer support screen: a vertical list of support items under a toolbar
 * whose title, items and tracking screen all arrive as intent extras. createIntent is the entry
 * point; it turns a CustomerSupportInfo into parcelable items and a title, and createViewModel
 * later reads those same extras back under the shared KEY_* constants. The base activity then
 * calls bindViewModel, which wires the toolbar, window insets and list. Layout choices depend on
 * whether the resources count as wide: wide screens get a close icon and a toolbar that does not
 * scroll, narrow screens get a back arrow and inset padding.
 */
package com.teldevo.ui.screens.customersupport;

import app.config2.DataLoader;
import app.config2.SupportInfoRepository;
import app.customersupport.CustomerSupportAdapter;
import app.customersupport.CustomerSupportItemBuilder;
import app.format.EnvironmentSettings;
import app.databinding.RecyclerToolbarBinding;
import app.insets.InsetsTracker;
import app.resources.DrawableRes2;
import app.resources.StringResourceIds;
import app.resources2.LayoutIds;
import app.search.util.BrandNameHelper;
import app.ui.common.ViewUtils;
import app.ui4.BaseActivity2;
import app.ui4.ScreenPresenter;
import app.search.util.ResourceFlags;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.common.model.CustomerSupportInfo;
import com.teldevo.shared.common.tracking.TrackingScreen;

import java.util.ArrayList;
import java.util.Locale;

public class CustomerSupportActivity extends BaseActivity2<RecyclerToolbarBinding, CustomerSupportViewModel> {

    /**
     * Assigned from outside through CustomerSupportActivityInjector.
     */
    DataLoader remoteConfig;
    /**
     * Handed to the launcher built in createViewModel, so it has to be injected before the view
     * model is created.
     */
    SupportInfoRepository supportInfoSource;
    EnvironmentSettings environmentSettings;

    @Override
    protected int getLayoutId() {
        return LayoutIds.customer_support_activity;
    }

    protected void setupView(RecyclerToolbarBinding binding, CustomerSupportViewModel viewModel) {

        // One resource check decides three things below: inset handling, the toolbar icon and the
        // toolbar scroll flags.
        boolean wide = ResourceFlags.INSTANCE.isWide(getResources());

        // apply window insets
        if (!wide) {
            // Only narrow layouts react to insets; the top inset pads the toolbar and the bottom
            // inset pads the list.
            InsetsTracker.attach(binding.getRoot(), (top, bottom) -> applyPadding(binding, top, bottom));
        }

        setupToolbarWithIcon(binding.toolbar, true, true, true, AppCompatResources.getDrawable(this,
                wide ? DrawableRes2.ic_close_24dp : DrawableRes2.ic_arrow_left_light_24dp)
        );

        // The title is whatever createIntent stored under KEY_TITLE, or null when the extra is
        // missing.
        getSupportActionBar().setTitle(getIntent().getStringExtra(KEY_TITLE));

        // Setting the scroll flags to 0 stops an AppBarLayout child from scrolling away, so on
        // wide screens the toolbar stays pinned. The instanceof check skips this when the toolbar
        // is not inside an AppBarLayout.
        if (wide && binding.toolbar.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
            ((AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams()).setScrollFlags(0);
        }

        // setup adapter
        CustomerSupportAdapter customerSupportAdapter = new CustomerSupportAdapter(viewModel);
        // The items are handed to the adapter before it is attached, so the list has its rows when
        // it first lays out.
        customerSupportAdapter.submitItems(viewModel.getItems());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(customerSupportAdapter.getAdapter());
        binding.recyclerView.setFocusable(false);
    }

    private static void applyPadding(RecyclerToolbarBinding binding, int top, int bottom) {
        ViewUtils.applyTopInset(binding.toolbar, top);
        ViewUtils.applyBottomInset(binding.recyclerView, bottom);
    }

    @Override
    protected CustomerSupportViewModel createViewModel(Bundle state) {
        // A missing extra gives null here, and the view model receives an empty list instead, so
        // it never sees null items.
        ArrayList items = getIntent().getParcelableArrayListExtra(KEY_ITEMS);
        String screen = getIntent().getStringExtra(KEY_SCREEN);

        // TrackingScreen.valueOf throws when KEY_SCREEN is absent or does not name a constant, so
        // every intent has to carry a valid screen name, as createIntent and the launcher both do.
        return new CustomerSupportViewModel(
                tracker, new CustomerSupportLauncher(this, supportInfoSource, trackingHelper),
                items == null ? new ArrayList<>() : items,
                TrackingScreen.valueOf(screen));
    }

    private static final String KEY_TITLE = "title";

    private static final String KEY_ITEMS = "items";

    private static final String KEY_SCREEN = "screen";

    /**
     * The extended flag and the locale only go to the item builder. The built items are copied
     * into an ArrayList because putParcelableArrayListExtra needs that type. useBrandTitle picks
     * the branded title string over the plain one.
     */
    public static Intent createIntent(Context context, CustomerSupportInfo customerSupportModel, Locale locale,
            String screen, boolean extended, boolean useBrandTitle) {

        final CustomerSupportItemBuilder itemsCreator = new CustomerSupportItemBuilder(
                customerSupportModel, extended, locale
        );

        final Intent intent = new Intent(context, CustomerSupportActivity.class);
        intent.putParcelableArrayListExtra(KEY_ITEMS, new ArrayList<>(itemsCreator.buildItems(context)));
        intent.putExtra(KEY_SCREEN, screen);

        intent.putExtra(KEY_TITLE, useBrandTitle
                ? BrandNameHelper.getBrandedString(context, StringResourceIds.app_customer_support_brand_title)
                : context.getString(StringResourceIds.app_booking_customer_service));

        return intent;
    }

    @Override
    protected void bindViewModel(RecyclerToolbarBinding viewDataBinding, CustomerSupportViewModel viewModel) {
        // All view wiring happens here, once the base class has both the binding and the view
        // model.
        setupView(viewDataBinding, viewModel);
    }
}
