/*
 * Runs the search filter screen: a price type spinner, seven filter lists, a toggle filter and a
 * reset menu action, all backed by FiltersViewModel. That view model receives the injected
 * WebService and SearchService plus a price type adapter built here. User input goes one way into
 * the view model through listeners, and two observed fields come back. filtersAtDefault controls
 * whether the reset item is visible, and loadingError produces a snackbar whose action retries
 * after a delay. Injection and window setup both happen in onCreate before the base class runs.
 */
package com.teldevo.ui.screens.filters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevo.MainApplication;
import com.teldevo.R;
import com.teldevo.common.base.BaseActivity2;
import com.teldevo.data.models.PriceFilter;
import com.teldevo.databinding.FiltersActivityBinding;
import com.teldevo.errorhandling.ErrorLocalizer;
import com.teldevo.errorhandling.category.ErrorCategory2;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.errors.exceptions.LocalizedException;
import com.teldevo.remote.api.filters.WebService;
import com.teldevo.rx.RxUtils;
import com.teldevo.service.search.SearchService;
import com.teldevo.ui.views.SnackbarHelper;
import com.teldevo.ui.views.recyclerview.decoration.DividerDecorations;
import com.trello.rxlifecycle2.d.a;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FiltersActivity extends BaseActivity2<FiltersViewModel, FiltersActivityBinding> {

    /**
     * Set by injection before super.onCreate and passed unchanged to the view model in
     * createViewModel.
     */
    @Inject
    WebService filterCoordinator;
    @Inject
    SearchService priceFilterAdapterHelper;

    public static @NonNull Intent newIntent(@NonNull Context context) {
        return new Intent(context, FiltersActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The status bar colour takes effect only because the window draws system bar backgrounds
        // and translucent status is cleared just before.
        window.setStatusBarColor(Color.parseColor("#929292"));

        // Injection comes before super.onCreate so both services are set before the base class's
        // onCreate runs; createViewModel then passes them on.
        MainApplication.getAppComponent().injectFiltersActivity(this);
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindViews(@NonNull FiltersActivityBinding binding, @NonNull FiltersViewModel viewModel) {
        setupToolbar(binding.toolbar, true, true, true, R.drawable.ic_close_24dp);

        // forward touches on the surrounding area to the spinner
        binding.priceTypeTouchArea.setOnTouchListener((view, e) -> binding.priceTypeSpinner.onTouchEvent(e));
        // The adapter comes from the view model, which got it from createViewModel, and each
        // selected position goes back to it as an index into that adapter.
        binding.priceTypeSpinner.setAdapter(viewModel.getPriceTypeAdapter());
        binding.priceTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.onPriceTypeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Every list gets the same setup: a vertical layout with nested scrolling and focus turned
        // off. Only this first list also gets a divider decoration.
        binding.firstFilterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.firstFilterList.setAdapter(viewModel.getFirstFilterAdapter());
        binding.firstFilterList.setNestedScrollingEnabled(false);
        binding.firstFilterList.setFocusable(false);
        binding.firstFilterList.addItemDecoration(DividerDecorations.create(R.drawable.divider_dark, false, true));

        binding.secondFilterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.secondFilterList.setAdapter(viewModel.getSecondFilterAdapter());
        binding.secondFilterList.setNestedScrollingEnabled(false);
        binding.secondFilterList.setFocusable(false);

        binding.thirdFilterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.thirdFilterList.setAdapter(viewModel.getThirdFilterAdapter());
        binding.thirdFilterList.setNestedScrollingEnabled(false);
        binding.thirdFilterList.setFocusable(false);

        binding.fourthFilterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.fourthFilterList.setAdapter(viewModel.getFourthFilterAdapter());
        binding.fourthFilterList.setNestedScrollingEnabled(false);
        binding.fourthFilterList.setFocusable(false);

        binding.fifthFilterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.fifthFilterList.setAdapter(viewModel.getFifthFilterAdapter());
        binding.fifthFilterList.setNestedScrollingEnabled(false);
        binding.fifthFilterList.setFocusable(false);

        binding.sixthFilterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.sixthFilterList.setAdapter(viewModel.getSixthFilterAdapter());
        binding.sixthFilterList.setNestedScrollingEnabled(false);
        binding.sixthFilterList.setFocusable(false);

        binding.seventhFilterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.seventhFilterList.setAdapter(viewModel.getSeventhFilterAdapter());
        binding.seventhFilterList.setNestedScrollingEnabled(false);
        binding.seventhFilterList.setFocusable(false);

        // Each change of the toggle's checked state goes straight to the view model.
        binding.toggleFilter.toggleSwitch.setOnCheckedChangeListener((compoundButton, checked) -> viewModel.onToggleFilterChanged(checked));

        // observe changes in reset filters status
        RxUtils.observeBoolean(viewModel.filtersAtDefault)
                .q(bindUntilEvent(a.DESTROY))
                .i0(g.a.d0.c.a.a())
                .x()
                .z0(this::onResetVisibilityChanged);

        // observe loading error
        RxUtils.observeField(viewModel.loadingError)
                .q(bindUntilEvent(a.DESTROY))
                .i0(g.a.d0.c.a.a())
                .I0(getResources().getInteger(R.integer.throttle_error_duration), TimeUnit.MILLISECONDS)
                .A0(this::showError, throwable -> CategorizedException.ofError(throwable).withCategory(ErrorCategory2.of("filters")).getLocation());
    }

    @Override
    public boolean onPrepareOptionsMenu(@NonNull Menu menu) {
        final MenuItem reset = menu.findItem(R.id.menu_filter_reset);
        // The reset item is visible only while filters differ from their defaults. For example,
        // filtersAtDefault true hides it, and changing a filter so that the value becomes false
        // shows it after the next menu invalidation.
        reset.setVisible(!getViewModel().filtersAtDefault.get());
        return true;
    }

    private void onResetVisibilityChanged(Boolean visible) throws Exception {
        // The emitted value is not read. Invalidating the menu makes onPrepareOptionsMenu read
        // filtersAtDefault again, and that sets the reset item's visibility.
        invalidateOptionsMenu();
    }

    private void clearFilterResults() {
        getViewModel().retry();
    }

    private void scheduleRetry(View v) {
        // The snackbar action waits 1000 ms on the tapped view before clearFilterResults asks the
        // view model to retry.
        v.postDelayed(this::clearFilterResults, 1000);
    }

    private void showError(@NonNull Throwable throwable) {
        // Errors reach here from the loadingError stream, which is set up with the
        // throttle_error_duration resource read as milliseconds. The error is localized for the
        // snackbar, while a throwable passed to the stream's second callback is instead wrapped as
        // a CategorizedException in the "filters" category.
        final LocalizedException e = ErrorLocalizer.localize(this, throwable);
        SnackbarHelper.make(getBinding().getRoot(), e, v -> scheduleRetry(v)).show();
    }

    @Override
    protected @NonNull FiltersViewModel createViewModel(@Nullable final Bundle savedInstanceState) {
        // The adapter is created with the activity as its context. The item layout shows the
        // current choice and the dropdown layout draws each row of the open list.
        final ArrayAdapter<PriceFilter.PriceType> priceTypeArrayAdapter = new ArrayAdapter<>(this, R.layout.filters_price_type_spinner_item);
        priceTypeArrayAdapter.setDropDownViewResource(R.layout.filters_price_type_spinner_dropdown_item);

        return new FiltersViewModel(
                viewModelDependencies, filterCoordinator, sharedDataSource, priceFilterAdapterHelper, priceTypeArrayAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.filters_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.menu_filter_reset) {
            // Reset only calls resetFilters; after that, the filtersAtDefault observer keeps the
            // item's visibility up to date.
            getViewModel().resetFilters();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected @LayoutRes int getLayoutId() {
        return R.layout.filters_activity;
    }
}
