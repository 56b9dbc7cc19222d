/*
 * Lets the user browse or search locations in a vertical list fed by the view model. The intent
 * action chooses the view model: "search" (set by newSearchIntent) builds SearchLocationsViewModel
 * with the autocomplete helper, and any other action, including none from newIntent, builds
 * DefaultLocationsViewModel. bindViewModel wires the search field's GO key, the toolbar
 * clear-query item and two subscriptions, both tied to the DESTROY event. One subscription puts
 * each location list into the adapter and moves the list back to the top. The other turns view
 * model errors into localized snackbars whose action asks the view model to retry after a
 * one-second delay.
 */
package com.teldevo.ui.screens.locations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldevo.MainApplication;
import com.teldevo.R;
import com.teldevo.data.user.UserDataStore;
import com.teldevo.databinding.LocationsActivityBinding;
import com.teldevo.domain.services.locations.LocationsStore;
import com.teldevo.errorhandling.ErrorLocalizer;
import com.teldevo.errorhandling.categories.ErrorCategory2;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.errors.exceptions.LocalizedException;
import com.teldevo.presentation.base.BaseActivity;
import com.teldevo.presentation.util.DateFormats;
import com.teldevo.repositories.LocationsRepository;
import com.teldevo.rx.ObservableFields;
import com.teldevo.search.autocomplete.AutocompleteHelper;
import com.teldevo.ui.screens.locations.adapter.LocationsAdapter;
import com.teldevo.ui.views.SnackbarHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class LocationsActivity extends BaseActivity<LocationsViewModel, LocationsActivityBinding> {

    /**
     * These fields are filled by the app component in onCreate before super.onCreate runs.
     */
    LocationsRepository locationsRepository;
    AutocompleteHelper autocompleteHelper;
    UserDataStore userDataStore;
    LocationsStore locationsStore;

    private void clearSearchQuery() {
        // Delegates to the view model's retry; called from the delayed snackbar action.
        getViewModel().retry();
    }

    private void scheduleSearchClear(View view) {
        // Posts to the clicked view's queue and runs 1000 ms later, so the retry waits a second
        // after the snackbar action is tapped.
        view.postDelayed(
                this::clearSearchQuery,
                1000L
        );
    }

    private void showAutocompleteError(@NonNull Throwable e) {
        // Only reports the failure under the "autocompleter" category; nothing is shown to the
        // user.
        CategorizedException.ofError(e).of(ErrorCategory2.forName("autocompleter")).report();
    }

    private void showLocationError(@NonNull Throwable e) {
        // The raw throwable is turned into a localized message before display; the snackbar action
        // goes through scheduleSearchClear rather than retrying at once.
        LocalizedException localizedError = ErrorLocalizer.localize(this, e);
        SnackbarHelper.make(getBinding().getRoot(), localizedError, this::scheduleSearchClear)
                .show();
    }

    @Override
    protected void bindViewModel(@NonNull LocationsActivityBinding binding, @NonNull LocationsViewModel viewModel) {
        // The toolbar gets a close icon instead of a back arrow.
        setupToolbar(binding.toolbar, true, true, false, R.drawable.ic_close_24dp);

        LocationsAdapter adapter = new LocationsAdapter(this, viewModel, DateFormats.create(userDataStore.get(), 2));

        binding.locationsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.locationsList.setAdapter(adapter);
        binding.searchInput.setOnEditorActionListener(
                (view, actionId, event) -> actionId == EditorInfo.IME_ACTION_GO && viewModel.onSearchAction()
        );
        // Focus goes to the search field as soon as the screen binds.
        binding.searchInput.requestFocus();

        ObservableFields
                .fromField(viewModel.locations)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .i0(AndroidSchedulers.mainThread())
                .x()
                .A0(
                        locations -> {
                            // The adapter is updated before scrolling, so the scroll acts on the
                            // new rows.
                            adapter.setItems(locations);

                            // A non-empty list that can move up is smoothly scrolled to the top;
                            // an empty list or one already at the top jumps to position 0 with no
                            // animation.
                            if (!locations.isEmpty() && binding.locationsList.canScrollToTop()) {
                                binding.locationsList.smoothScrollToTop();
                            }
                            else {
                                binding.locationsList.scrollToPosition(0);
                            }

                        },
                        this::showAutocompleteError
                );

        // The throttle_error_duration integer resource is passed to I0 as a millisecond count;
        // stream failures go to showAutocompleteError.
        ObservableFields
                .fromField(viewModel.errors)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .i0(AndroidSchedulers.mainThread())
                .I0(
                        getResources().getInteger(R.integer.throttle_error_duration),
                        TimeUnit.MILLISECONDS
                )
                .A0(
                        this::showLocationError,
                        this::showAutocompleteError
                );
    }

    @NonNull
    @Override
    protected LocationsViewModel createViewModel(@Nullable Bundle savedInstanceState) {
        String action = getIntent().getAction();

        // Only the exact action "search" selects the autocomplete-backed view model; a null action
        // falls to the default branch.
        if ("search".equals(action)) {
            return new SearchLocationsViewModel(
                    analytics,
                    locationsStore,
                    localeSettings,
                    autocompleteHelper,
                    locationsRepository
            );
        }
        else {
            return new DefaultLocationsViewModel(
                    analytics,
                    locationsStore,
                    localeSettings,
                    locationsRepository
            );
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to happen before super.onCreate, because the view model is built from
        // these fields.
        MainApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.locations_activity;
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.location_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Clearing the query goes through the view model; other items, such as toolbar navigation,
        // fall through to the base class.
        if (item.getItemId() == R.id.menu_clear_query) {
            getViewModel().clearQuery();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    public static Intent newSearchIntent(@NonNull Context context) {
        Intent intent = new Intent(context, LocationsActivity.class);
        intent.setAction("search");
        return intent;
    }

    @NonNull
    public static Intent newIntent(@NonNull Context context) {
        return new Intent(context, LocationsActivity.class);
    }
}
