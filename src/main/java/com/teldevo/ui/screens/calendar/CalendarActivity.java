/*
 * Lets the user pick a travel date range and, when the remote flag allows, a trip duration. The
 * intent action selects one of two modes. createSearchIntent starts search mode with a
 * CalendarSearchViewModel over given search params, while createResultIntent passes dates,
 * duration and flexibility to a plain CalendarViewModel. onBind configures the calendar view and
 * draws the first state through initViews, and then bindListeners registers a single
 * StateChangeCallback on dateFrom and dateTo. Every later date change runs refreshUi, which
 * redraws the duration pills, continue button, title and options menu from view model state.
 */
package com.teldevo.ui.screens.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Lists;
import com.teldevo.MainApplication;
import com.teldevo.R;
import com.teldevo.config.RemoteConfig;
import com.teldevo.core.base.BaseActivity2;
import com.teldevo.core.utils.DateUtils;
import com.teldevo.core.utils.DateValidator;
import com.teldevo.core.utils.DimensionUtils;
import com.teldevo.core.utils.ViewAnimations;
import com.teldevo.data.models.SearchParams;
import com.teldevo.data.models.Value;
import com.teldevo.data.models.params.SearchParamsBuilder;
import com.teldevo.data.models.search.SearchOrigin;
import com.teldevo.databinding.CalendarActivityBinding;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.reporting.category.ErrorCategory2;
import com.teldevo.rx.RxUtils;
import com.teldevo.search.service.SearchService;
import com.teldevo.services.locale.LocaleFormatter;
import com.teldevo.ui.screens.calendar.decorators.CustomDayView;
import com.teldevo.ui.screens.calendar.decorators.DayDecorator;
import com.teldevo.ui.screens.calendar.decorators.ModeDecorator;
import com.teldevo.ui.views.recyclerview.decoration.ItemSpacingFactory;
import com.teldevo.utils.DeviceUtils;
import com.teldevo.utils.PluralUtils;
import com.squareup.timessquare.a;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CalendarActivity extends BaseActivity2<CalendarViewModel, CalendarActivityBinding> {
    /**
     * Token inside the Saturday description string that buildSaturdayHint replaces with the
     * bulleted weekday name.
     */
    private static final String PLACEHOLDER_DAY = "[DAY]";
    /**
     * Intent actions; isSearchMode treats only ACTION_SEARCH as search mode, so any other action,
     * including none, is result mode.
     */
    private static final String ACTION_RESULT = "result";
    private static final String ACTION_SEARCH = "search";
    private static final String EXTRA_DATE_FROM = "date_from";
    private static final String EXTRA_DATE_TO = "date_to";
    private static final String EXTRA_DURATION = "duration";
    private static final String EXTRA_FLEXIBLE = "flexible";
    private static final String EXTRA_SEARCH_ORIGIN = "search_origin";
    private static final String EXTRA_SEARCH_PARAMS = "search_params";

    @Inject
    RemoteConfig featureToggles;
    @Inject
    LocaleFormatter dateFormatter;
    @Inject
    SearchService tracker;

    private void setLoading(final boolean loading) {
        // While loading, the calendar is INVISIBLE rather than GONE, so it keeps its layout space;
        // it fades back in when loading ends.
        if (loading) {
            getBinding().calendarView.setVisibility(View.INVISIBLE);
            getBinding().progress.setVisibility(View.VISIBLE);
        } else {
            getBinding().progress.setVisibility(View.GONE);

            ViewAnimations.fadeIn(getBinding().calendarView, 0);
        }
    }

    private void refreshClearButton() {
        // Acts only when no start date is selected.
        if (getViewModel().dateFrom.get() == null) {
            getBinding().calendarView.k();
        }
    }

    @NonNull
    private List<a> createDecorators() {
        // The decorator gets the inverse of the compact flag, the same value onBind uses to show
        // the legend and the Saturday hint.
        final DayDecorator decorator = new ModeDecorator(!featureToggles.isCompactCalendarEnabled());

        decorator.setOnDateClickListener(this::onDateSelected);

        return Lists.newArrayList(decorator);
    }

    @NonNull
    private SpannableString buildSaturdayHint() {
        final String format = getString(R.string.app_calendar_weekday_saturday_description);
        final String day = "\u2022 " + getString(R.string.app_calendar_weekday_saturday);

        // Because replace puts the day text at the placeholder's index, end = start + day.length()
        // covers exactly that text. For a format "Best on [DAY]" and day "• Saturday", start is 8
        // and end is 18. If the placeholder occurs more than once, only the first occurrence is
        // styled.
        int start = format.indexOf(PLACEHOLDER_DAY);
        int end = start + day.length();
        SpannableString hint = new SpannableString(format.replace(PLACEHOLDER_DAY, day));

        // When the placeholder is missing, the text stays unstyled and an IllegalStateException
        // tagged calendar is wrapped; the plain string is still returned.
        if (start >= 0) {
            hint.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.success_normal)),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );

            hint.setSpan(
                new RelativeSizeSpan(1.1F),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );

            // Bold covers only start to start + 1, which is the bullet character.
            hint.setSpan(
                new StyleSpan(Typeface.BOLD),
                start,
                start + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
        } else {
            String message = "Translation '" + format + "' doesn't have a placeholder " + PLACEHOLDER_DAY;

            CategorizedException.ofError(new IllegalStateException(message))
                .withCategory(ErrorCategory2.of("calendar"))
                .getLocation();
        }


        return hint;
    }

    @NonNull
    private Locale resolveLocale() {
        try {
            // Keeps only the language part of the locale code, so "de_AT" becomes "de". Any
            // exception, such as a null code, falls back to the device default locale after
            // tagging the error as calendar.
            String languageTag = localeProvider.getLocaleCode().split("_")[0];
            return new Locale(languageTag);
        } catch (Exception exception) {
            String message = "Failed to resolve the locale from the user settings.";

            CategorizedException.ofError(new IllegalStateException(message, exception))
                .withCategory(ErrorCategory2.of("calendar"))
                .getLocation();

            return Locale.getDefault();
        }
    }

    @NonNull
    private SearchOrigin getSearchOrigin() {
        // Falls back to UNKNOWN when the extra is missing or is not a SearchOrigin.
        Serializable serializable = getIntent().getSerializableExtra(EXTRA_SEARCH_ORIGIN);
        SearchOrigin origin = SearchOrigin.UNKNOWN;

        if (serializable instanceof SearchOrigin) {
            origin = (SearchOrigin) serializable;
        }

        return origin;
    }

    private void setupDurationList() {
        DurationAdapter adapter = new DurationAdapter();

        adapter.setOnDurationSelectedListener(this::onDurationSelected);

        // The same xxxs size is used for both spacing arguments.
        int itemMargin = getResources().getDimensionPixelSize(R.dimen.xxxs);
        ItemSpacingFactory margin = ItemSpacingFactory.create(itemMargin, itemMargin);

        getBinding().durationSheet.durationList.setAdapter(adapter);
        getBinding().durationSheet.durationList.addItemDecoration(margin);
    }

    private void initViews(@NonNull final CalendarActivityBinding binding) {
        // Runs before bindListeners registers the change callback, so the notifyChange calls
        // inside refreshCalendarSelection reach no StateChangeCallback yet. That is why the title
        // and continue button are drawn directly here.
        refreshCalendarSelection();

        updateTitle();
        updateContinueButton();

        // With the flag off, the sheet is hidden and never gets an adapter. highlightDuration then
        // does nothing, and updateDurationPills only collapses the sheet.
        if (featureToggles.isDurationSelectionEnabled()) {
            setupDurationList();
            updateDurationPills();
        } else {
            binding.durationSheet.getRoot().setVisibility(View.GONE);
        }
    }

    private void onDurationSelected(int position, final Value duration) {
        // The pills are restyled locally first, and then the view model records the chosen index.
        highlightDuration(position);

        getViewModel().selectDuration(position);
    }

    private void onContinueClicked(final View view) {
        onDoneClicked();
    }

    @NonNull
    public static Intent createResultIntent(
        @NonNull final Context context,
        @Nullable final Date dateFrom,
        @Nullable final Date dateTo,
        final int duration,
        final boolean exactDate
    ) {
        final Intent intent = new Intent(context, CalendarActivity.class);

        intent.setAction(ACTION_RESULT);

        // A start date in the past is dropped. The end date is kept only if a start was passed and
        // the end falls after it, and this check uses the passed start even when that start was
        // dropped as past.
        if (dateFrom != null && !DateValidator.isInPast(dateFrom)) {
            intent.putExtra(EXTRA_DATE_FROM, dateFrom);
        }

        if (dateTo != null && dateFrom != null && dateTo.after(dateFrom)) {
            intent.putExtra(EXTRA_DATE_TO, dateTo);
        }

        // Duration is always written, but createViewModel reads it only when flexible is true,
        // which happens when exactDate is false.
        intent.putExtra(EXTRA_DURATION, duration);
        intent.putExtra(EXTRA_FLEXIBLE, !exactDate);
        // Result intents always carry UNKNOWN as their origin.
        intent.putExtra(EXTRA_SEARCH_ORIGIN, SearchOrigin.UNKNOWN);

        return intent;
    }

    @NonNull
    public static Intent createSearchIntent(
        @NonNull final Context context,
        @NonNull final SearchParams searchParams,
        @NonNull final SearchOrigin origin
    ) {
        final Intent intent = new Intent(context, CalendarActivity.class);

        intent.putExtra(EXTRA_SEARCH_PARAMS, searchParams);
        intent.setAction(ACTION_SEARCH);
        intent.putExtra(EXTRA_SEARCH_ORIGIN, origin);

        return intent;
    }

    private void onDoneClicked() {
        // Without a valid selection, a snackbar asks for dates and nothing is confirmed.
        if (!getViewModel().hasValidSelection()) {
            showSelectDatesMessage();
            return;
        }

        getViewModel().confirmSelection();
    }

    private void onDateSelected(@NonNull final View view, @NonNull final Date date) {
        getViewModel().onDateClicked(view, date);
    }

    /**
     * Called by StateChangeCallback on each dateFrom or dateTo change. invalidateOptionsMenu makes
     * onPrepareOptionsMenu re-check whether the cancel item is visible.
     */
    private void refreshUi() {
        if (featureToggles.isDurationSelectionEnabled()) {
            updateDurationPills();
        }

        updateContinueButton();
        updateTitle();
        refreshClearButton();
        invalidateOptionsMenu();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners(
        @NonNull final CalendarActivityBinding binding,
        @NonNull final CalendarViewModel viewModel
    ) {
        // One callback instance serves both date fields, so a change to either one runs refreshUi.
        final StateChangeCallback changeCallback = new StateChangeCallback();

        viewModel.dateFrom.addOnPropertyChangedCallback(changeCallback);
        viewModel.dateTo.addOnPropertyChangedCallback(changeCallback);

        // The view model's loading flag drives setLoading.
        RxUtils.fromBoolean(viewModel.loading)
            .q(o(com.trello.rxlifecycle2.d.a.DESTROY))
            .z0(loading -> setLoading((boolean) loading));

        if (featureToggles.isDurationSelectionEnabled()) {
            // Returning true consumes every touch on the sheet root, so those touches do not pass
            // through to views behind it.
            binding.durationSheet.getRoot().setOnTouchListener((v, event) -> true);
        }

        binding.continueButton.setOnClickListener(this::onContinueClicked);
    }

    private void showSelectDatesMessage() {
        final String message = getString(R.string.app_calendar_message_select_travel_dates);

        Snackbar snackbar = Snackbar.make(getBinding().coordinator, message, Snackbar.LENGTH_SHORT);

        // The 200 dp elevation is converted to pixels before it is passed to setElevation.
        snackbar.getView().setElevation(DimensionUtils.dpToPx(this, 200));

        snackbar.show();
    }

    private void updateContinueButton() {
        // An invalid selection only changes the look to gray text and the disabled background. The
        // click listener stays, so onDoneClicked shows the snackbar.
        if (!getViewModel().hasValidSelection()) {
            getBinding().continueButton.setTextColor(getResources().getColor(R.color.gray_normal));
            getBinding().continueButton.setBackgroundResource(R.drawable.bg_btn_disabled);
        } else {
            getBinding().continueButton.setTextColor(
                AppCompatResources.getColorStateList(this, R.color.htg_button_raised)
            );

            getBinding().continueButton.setBackgroundResource(R.drawable.selector_btn_raised);
        }
    }

    private void updateTitle() {
        Date dateFrom = getViewModel().dateFrom.get();
        Date dateTo = getViewModel().dateTo.get();

        // Both dates give "from - to", a start alone gives that date, and no start gives the
        // default title even if an end date is set.
        final String title = dateFrom != null && dateTo != null
            ? localeProvider.getDateFormat().format(dateFrom) + " - " + localeProvider.getDateFormat().format(dateTo)
            : dateFrom != null
            ? localeProvider.getDateFormat().format(dateFrom)
            : getString(R.string.app_calendar_title_travel_dates);

        setTitle(title);
    }

    public void highlightDuration(final int selectedIndex) {
        // Marks only the pill at selectedIndex active, clears all the others, and then redraws the
        // whole list.
        if (getBinding().durationSheet.durationList.getAdapter() != null) {
            final DurationAdapter adapter = (DurationAdapter) getBinding().durationSheet.durationList.getAdapter();
            final List<Value> list = adapter.getItems();

            for (int index = 0; index < list.size(); index++) {
                list.get(index).setActive(index == selectedIndex);
            }

            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    protected boolean isSearchMode() {
        return ACTION_SEARCH.equals(getIntent().getAction());
    }

    private boolean isUpNavigationAllowed() {
        // On tablets or in result mode the toolbar shows a close icon instead of the back arrow.
        return isSearchMode() && !DeviceUtils.isTablet();
    }

    @Override
    protected void onBind(
        @NonNull final CalendarActivityBinding binding,
        @NonNull final CalendarViewModel viewModel
    ) {
        setupToolbar(
            binding.toolbar,
            true,
            true,
            true,
            isUpNavigationAllowed() ? R.drawable.ic_arrow_left_light_24dp : R.drawable.ic_close_24dp
        );

        // The compact calendar hides both the legend and the Saturday hint.
        final boolean visible = !featureToggles.isCompactCalendarEnabled();

        binding.legend.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.saturdayHint.setVisibility(visible ? View.VISIBLE : View.GONE);

        // The descriptor takes the language-only locale from resolveLocale and the view model's
        // min and max dates.
        binding.calendarView.setDescriptor(
            new com.squareup.timessquare.b_2(this, resolveLocale(), viewModel.getMinDate(), viewModel.getMaxDate())
                .m(com.squareup.timessquare.b_2.k_2.RANGE)
        );

        binding.calendarView.setCustomDayView(new CustomDayView());
        binding.calendarView.setDecorators(createDecorators());
        binding.calendarView.setCellClickInterceptor(viewModel::interceptCellClick);

        // Dragging is off, so the sheet's state changes through setSheetExpanded rather than by
        // the user.
        BottomSheetBehavior.from(getBinding().durationSheet.getRoot()).setDraggable(false);

        // Search mode relabels the continue button to the "next" string.
        if (isSearchMode()) {
            binding.continueButton.setText(getString(R.string.app_calendar_next));
        }

        binding.saturdayHint.setText(buildSaturdayHint());

        // initViews has to run before bindListeners; see initViews for the reason.
        initViews(binding);
        bindListeners(binding, viewModel);
    }

    @Override
    protected void onCreate(@Nullable final Bundle instanceState) {
        // Injection precedes super.onCreate so the injected fields are set during base creation.
        MainApplication.getComponent().inject(this);
        super.onCreate(instanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull final Menu menu) {
        getMenuInflater().inflate(R.menu.calendar_activity, menu);

        // The same menu item reads skip in search mode and reset in result mode.
        menu.findItem(R.id.menu_calendar_cancel).setTitle(
            isSearchMode() ? R.string.app_calendar_skip : R.string.app_calendar_reset
        );

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        if (item.getItemId() == R.id.menu_calendar_cancel) {
            // The view model handles the cancel item for both of its labels.
            getViewModel().onCancelClicked();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(@NonNull final Menu menu) {
        // Cancel stays visible in search mode. In result mode it appears only once a start or end
        // date is chosen.
        menu.findItem(R.id.menu_calendar_cancel)
            .setVisible(isSearchMode()
                || getViewModel().dateFrom.get() != null
                || getViewModel().dateTo.get() != null
            );

        return true;
    }

    @NonNull
    @Override
    protected CalendarViewModel createViewModel(@Nullable final Bundle instanceState) {
        // Search mode falls back to default search params when the extra is missing.
        if (isSearchMode()) {
            final SearchParams params = getIntent().getParcelableExtra(EXTRA_SEARCH_PARAMS);

            return new CalendarSearchViewModel(
                dependencies,
                params == null ? SearchParamsBuilder.INSTANCE.forDefault() : params,
                getSearchOrigin()
            );
        }

        final Date from = (Date) getIntent().getSerializableExtra(EXTRA_DATE_FROM);
        final Date to = (Date) getIntent().getSerializableExtra(EXTRA_DATE_TO);
        final boolean flexible = getIntent().getBooleanExtra(EXTRA_FLEXIBLE, false);
        // A non-flexible request always starts with duration 0, whatever the extra holds.
        final int duration = flexible ? getIntent().getIntExtra(EXTRA_DURATION, 0) : 0;

        return new CalendarViewModel(dependencies, from, to, duration, getSearchOrigin());
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.calendar_activity;
    }

    public void updateDurationPills() {
        // Pills are built only when the adapter exists and the view model allows durations;
        // otherwise the sheet collapses.
        if (getBinding().durationSheet.durationList.getAdapter() != null && getViewModel().isDurationSelectable()) {
            final DurationAdapter adapter = (DurationAdapter) getBinding().durationSheet.durationList.getAdapter();
            // max is the number of days from today to the chosen start date.
            final int max = DateUtils.daysBetween(
                DateUtils.today(),
                getViewModel().dateFrom.get()
            );

            // limit is capped at 3. A start 10 days away gives limit 3 and pills 0 to 3. A start 2
            // days away gives limit 2 and pills 0 to 2. A start today gives a single pill, 0.
            final int limit = max >= 4 ? 3 : max;
            final List<Value> list = Lists.newArrayList();

            // A selected duration beyond the new limit is reset to 0 before the pills are built,
            // so the active flags set below stay consistent.
            if (limit < getViewModel().selectedDuration.get()) {
                getViewModel().selectedDuration.set(0);
            }

            for (int index = 0; index <= limit; index++) {
                final String label = PluralUtils.format(
                    getResources().getString(R.string.app_calendar_date_range_day_pill_label),
                    index
                );

                list.add(new Value(
                        String.valueOf(index),
                        label,
                        index == getViewModel().selectedDuration.get()
                    )
                );
            }

            adapter.setItems(list);
            adapter.notifyDataSetChanged();

            // The sheet opens only when there is a real choice of more than one pill; a single
            // pill or an empty list collapses it.
            if (list.size() > 1) {
                setSheetExpanded(true);
                return;
            }
        }

        setSheetExpanded(false);
    }

    protected void refreshCalendarSelection() {
        getBinding().calendarView.l();

        // Each bound is re-selected only when the view model reports it as selectable.
        if (getViewModel().isSelectable(getViewModel().dateFrom.get())) {
            selectDate(getViewModel().dateFrom.get());
        }

        if (getViewModel().isSelectable(getViewModel().dateTo.get())) {
            selectDate(getViewModel().dateTo.get());
        }

        // notify observers of the selected dates
        getViewModel().dateFrom.notifyChange();
        getViewModel().dateTo.notifyChange();
    }

    protected void selectDate(@Nullable final Date date) {
        try {
            // An IllegalArgumentException from the calendar view does not propagate; it is wrapped
            // and tagged calendar.
            getBinding().calendarView.n(date);
        } catch (IllegalArgumentException error) {
            CategorizedException.ofError(error)
                .withCategory(ErrorCategory2.of("calendar"))
                .getLocation();
        }
    }

    public void setSheetExpanded(final boolean expanded) {
        // Only the fully expanded and collapsed states are used.
        BottomSheetBehavior.from(getBinding().durationSheet.getRoot()).setState(
            expanded ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED
        );
    }

    /**
     * Bridges data-binding property changes to refreshUi without regard to which property or
     * sender changed.
     */
    private class StateChangeCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(final Observable sender, final int propertyId) {
            refreshUi();
        }
    }
}
