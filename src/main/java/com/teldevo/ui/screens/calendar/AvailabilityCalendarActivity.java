/*
 * Lets the user pick a check-in and check-out range for one offer on a range-mode calendar that
 * runs from the view model's today to its max date. createIntent packs the dates and the offer ID
 * as extras, shouldCreate refuses to start without an offer ID, and createViewModel reads the
 * extras back. bindViewModel sets up the toolbar, the cells, click handling and two callbacks on
 * the start and end dates. One callback updates the title and menu; the other, rebuilt when new
 * calendar data arrives, updates which dates can be selected. A loading flag swaps the calendar
 * for a spinner, and a tapped date can show a short message.
 */
package com.teldevo.ui.screens.calendar;

import app.databinding.AvailabilityCalendarBinding;

import app.format.DateFormatters;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;

import app.config2.DataLoader;

import app.messaging.BindingObservables;

import app.resources.ColorRes2;
import app.resources.DrawableRes2;
import app.resources.IdRes;
import app.resources.MenuRes;
import app.resources.StringResourceIds;

import app.resources2.LayoutIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import app.consent.navigation.CalendarCellInflater;

import com.google.android.material.snackbar.Snackbar;
import com.teldevo.data.models.AvailabilityCalendar;
import com.teldevo.logging.AppErrorCategory;

import app.search.util.BrandNameHelper;
import app.search.util.SpannableTextBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import app.availability.AvailabilitySource;

import app.ui4.BaseActivity2;

import com.trello.rxlifecycle2.android.ActivityEvent;

import app.search.util.ResourceFlags;

import app.context.LocalDateExtensionsKt;

import app.booking.util.AvailabilityCalendar2;
import app.booking.util.SystemBarStyle;

import app.ui.common.ViewAnimations;

import calendar.AvailabilityCellRenderer;
import calendar.DateSelectableChecker;

public class AvailabilityCalendarActivity extends BaseActivity2<AvailabilityCalendarBinding, AvailabilityCalendarViewModel> {
    /**
     * date_from is stored only if it is not before today. date_to is stored only if there is no
     * dateFrom or it falls strictly after dateFrom. A from-date of yesterday with a to-date of
     * tomorrow keeps only date_to. Equal from and to dates keep only date_from.
     */
    @NonNull
    public static Intent createIntent(@NonNull Context context,
                                      @Nullable Date dateFrom,
                                      @Nullable Date dateTo,
                                      @NonNull String offerId) {
        Intent intent = new Intent(context, AvailabilityCalendarActivity.class);
        intent.setAction("availability");
        if (dateFrom != null && !AvailabilityCalendar2.isBeforeToday(dateFrom)) {
            intent.putExtra("date_from", dateFrom);
        }
        if (dateTo != null && (dateFrom == null || dateTo.after(dateFrom))) {
            intent.putExtra("date_to", dateTo);
        }
        intent.putExtra("offer_id", offerId);
        return intent;
    }

    @Inject DateFormatters dateFormatFactory;
    @Inject AvailabilitySource calendarStore;
    @Inject DataLoader offerStore;

    /**
     * Keeps the current filter callback so it can be unregistered from both date fields before a
     * new one replaces it.
     */
    @Nullable private DateSelectableFilterCallback selectableFilterCallback;

    /**
     * Removing the old callback first stops a stale calendar's filter from firing on later date
     * changes. Calling notifyChange on both fields applies the new filter at once, without waiting
     * for the user to change a date. The calendar's own message then appears in a snackbar that
     * stays until dismissed.
     */
    private void bindCalendar(@NonNull AvailabilityCalendar calendar) {
        if (this.selectableFilterCallback != null) {
            this.getViewModel().getStartDate().removeOnPropertyChangedCallback(this.selectableFilterCallback);
            this.getViewModel().getEndDate().removeOnPropertyChangedCallback(this.selectableFilterCallback);
        }
        this.selectableFilterCallback = new DateSelectableFilterCallback(calendar);
        this.getViewModel().getStartDate().addOnPropertyChangedCallback(this.selectableFilterCallback);
        this.getViewModel().getEndDate().addOnPropertyChangedCallback(this.selectableFilterCallback);
        this.getViewModel().getStartDate().notifyChange();
        this.getViewModel().getEndDate().notifyChange();

        showMessageSnackbar(this, this.getBinding().getRoot(), calendar.getMessage());
    }

    /**
     * Dates outside the bookable range show nothing. Availability -1 and 0 each map to a fixed
     * message, and any other value gives no message. For 1, the message depends on whether only a
     * start date is chosen: with a minimum duration of 3, the minimum-stay text is formatted with
     * 3; with no minimum duration, the not-for-checkout text is used. Otherwise the
     * not-for-checkin text is used.
     */
    private void showDateMessage(@NonNull Date date) {
        if (!this.getViewModel().isInBookableRange(date)) {
            return;
        }

        AvailabilityCalendarViewModel viewModel = this.getViewModel();
        int availability = viewModel.getAvailability(date).getValue();

        String message;
        switch (availability) {
            case -1:
                message = this.getString(StringResourceIds.app_calendar_available_not_for_checkout);
                break;
            case 0:
                message = this.getString(StringResourceIds.app_calendar_unavailable);
                break;
            case 1:
                if (this.getViewModel().hasStartOnly()) {
                    Integer minDuration = viewModel.getMinDuration(date);
                    if (minDuration != null) {
                        message = BrandNameHelper.format(this.getString(StringResourceIds.app_calendar_available_minimum_stay), minDuration);
                    } else {
                        message = this.getString(StringResourceIds.app_calendar_available_not_for_checkout);
                    }
                } else {
                    message = this.getString(StringResourceIds.app_calendar_available_not_for_checkin);
                }
                break;
            default:
                message = null;
        }

        // Skips both the null from the default case and an empty resource string.
        if (!TextUtils.isEmpty(message)) {
            Snackbar.make(this.getBinding().getRoot(), message, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns a single renderer decorator whose day clicks go to onDateSelected.
     */
    private List createDecorators() {
        AvailabilityCellRenderer render = new AvailabilityCellRenderer(this.getViewModel());
        render.setDayClickListener((view, date) -> this.onDateSelected(view, date));
        return CollectionsKt.listOf(render);
    }

    /**
     * Keeps the part of the tracking language before the first underscore, so "de_AT" becomes
     * "de". Any exception, such as a null language, is logged and the device default locale is
     * returned.
     */
    private Locale resolveLocale() {
        try {
            String localeString = this.trackingHelper.getLanguage().split("_")[0];
            return new Locale(localeString);
        } catch (Exception ex) {
            logError(new IllegalStateException("Failed to resolve the locale from the user settings.", ex));
            return Locale.getDefault();
        }
    }

    /**
     * Each value taken from calendarData is passed to bindCalendar until the activity is
     * destroyed.
     */
    private void observeCalendar() {
        BindingObservables.fromField(this.getViewModel().calendarData)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::bindCalendar);
    }

    private void logError(Throwable throwable) {
        HtgErrorUtils.logThrowable(throwable, AppErrorCategory.INSTANCE.getCalendar(), null, Severity.ERROR);
    }

    /**
     * The view model is updated before the message is built, so hasStartOnly in showDateMessage
     * already reflects this click.
     */
    private void onDateSelected(@NonNull View view, Date date) {
        this.getViewModel().onCellClick(date);
        this.showDateMessage(date);
    }

    /**
     * Whenever the start or end date changes, it gives the calendar a new DateSelectableChecker
     * built from this calendar data and the view model, so selectability can follow the current
     * selection.
     */
    private class DateSelectableFilterCallback extends Observable.OnPropertyChangedCallback {
        private final AvailabilityCalendar calendar;

        DateSelectableFilterCallback(@NonNull AvailabilityCalendar calendar) {
            this.calendar = calendar;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            AvailabilityCalendarActivity.this.getBinding()
                    .calendar
                    .setDateSelectableFilter(new DateSelectableChecker(this.calendar,
                            AvailabilityCalendarActivity.this.getViewModel()));
        }
    }

    private static void dismissSnackbar(@NonNull Snackbar snackbar,
                                        @NonNull View ignored) {
        snackbar.dismiss();
    }

    /**
     * Null or empty messages are skipped. Otherwise the snackbar stays until its confirm action
     * dismisses it, and its text may use up to 10 lines.
     */
    private void showMessageSnackbar(@NonNull Context context,
                                     @NonNull View view,
                                     @Nullable String message) {
        if (TextUtils.isEmpty(message))
            return;

        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(StringResourceIds.app_agreement_dialog_confirm, (view1) -> dismissSnackbar(snackbar, view1));
        snackbar.setActionTextColor(ContextCompat.getColor(context, ColorRes2.primary_extra_light));
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (textView != null) {
            textView.setMaxLines(10);
        }
        snackbar.show();
    }


    /**
     * Picks one of three titles. With both dates it shows "start - end". With only a start it
     * shows the start and a gray checkout label. Otherwise, including when only an end date is
     * set, it clears the highlights and shows the choose-dates text. Each branch invalidates the
     * options menu, so onPrepareOptionsMenu recomputes whether the cancel item is visible.
     */
    private class DateRangeTitleCallback extends Observable.OnPropertyChangedCallback {
        private final SimpleDateFormat dateFormat;

        DateRangeTitleCallback() {
            // The formatter is fetched once here, so dateFormatFactory must already be injected
            // when bindViewModel creates this callback.
            this.dateFormat = AvailabilityCalendarActivity.this.dateFormatFactory.getLegacyDateFormatter();
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Date startDate = AvailabilityCalendarActivity.this.getViewModel().getStartDate().get();
            Date endDate = AvailabilityCalendarActivity.this.getViewModel().getEndDate().get();

            if (startDate != null && endDate != null) {
                this.updateTitleRange(startDate, endDate);
            } else if (startDate != null) {
                this.updateTitleSingle(startDate);
            } else {
                this.resetTitle();
            }

        }

        private void updateTitleRange(@NonNull Date startDate,
                                      @NonNull Date endDate) {

            AvailabilityCalendarActivity.this.setTitle(this.dateFormat.format(startDate) + " - " + this.dateFormat.format(endDate));
            AvailabilityCalendarActivity.this.invalidateOptionsMenu();
        }

        private void updateTitleSingle(@NonNull Date startDate) {
            AvailabilityCalendarActivity.this.setTitle(this.buildTitleText(this.dateFormat.format(startDate)));
            AvailabilityCalendarActivity.this.invalidateOptionsMenu();
        }

        private void resetTitle() {
            AvailabilityCalendarActivity.this
                    .getBinding()
                    .calendar
                    .clearHighlightedDates();

            AvailabilityCalendarActivity.this.setTitle(AvailabilityCalendarActivity.this.getString(StringResourceIds.app_calendar_choose_dates));
            AvailabilityCalendarActivity.this.invalidateOptionsMenu();
        }

        private SpannableStringBuilder buildTitleText(String startDate) {
            return new SpannableTextBuilder()
                    .append(startDate)
                    .append(" - ")
                    .append(AvailabilityCalendarActivity.this.getString(StringResourceIds.app_list_checkout),
                            new ForegroundColorSpan(ContextCompat.getColor(AvailabilityCalendarActivity.this,
                                    ColorRes2.gray_dark)))
                    .build();
        }
    }

    /**
     * A null or empty offer_id is logged and returns false.
     */
    @Override
    protected boolean shouldCreate(@Nullable Bundle savedInstanceState) {
        // Make sure we have an offer ID before continuing.
        if (TextUtils.isEmpty(getIntent().getStringExtra("offer_id"))) {
            logError(new NullPointerException("The offer ID is invalid or missing. Availability calendar could not be opened."));
            return false;
        }

        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.availability_calendar_activity;
    }

    @Override
    protected void bindViewModel(@NonNull AvailabilityCalendarBinding binding,
                              @NonNull AvailabilityCalendarViewModel viewModel) {
        // Phones get a left arrow and wide layouts get a close icon.
        apply(binding.toolbar, true, true, true, !ResourceFlags.INSTANCE.isWide(getResources()) ? DrawableRes2.ic_arrow_left_light_24dp : DrawableRes2.ic_close_24dp);

        this.initCalendar();
        binding.calendar.setCustomDayView(new CalendarCellInflater());
        binding.calendar.setDecorators(this.createDecorators());
        // Each cell tap is first handed to the view model's onStartDeselect.
        binding.calendar.setCellClickInterceptor((date) -> viewModel.onStartDeselect(date));

        // The title callback is registered before refreshSelection, so the notifyChange calls
        // there set the first title and menu state.
        DateRangeTitleCallback dateRangeTitleCallback = new DateRangeTitleCallback();
        viewModel.getStartDate().addOnPropertyChangedCallback(dateRangeTitleCallback);
        viewModel.getEndDate().addOnPropertyChangedCallback(dateRangeTitleCallback);

        BindingObservables.fromBoolean(viewModel.getLoading())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::showLoading);

        this.refreshSelection();
        this.observeCalendar();
    }

    @Override
    protected AvailabilityCalendarViewModel createViewModel(@Nullable Bundle savedInstanceState) {
        // getSerializableExtra returns null for an absent extra, so either date can reach the view
        // model as null.
        Date dateFrom = (Date) getIntent().getSerializableExtra("date_from");
        Date dateTo = (Date) getIntent().getSerializableExtra("date_to");
        String offerId = getIntent().getStringExtra("offer_id");

        return new AvailabilityCalendarViewModel(tracker, dateFrom, dateTo, offerId, this.calendarStore);
    }

    /**
     * The calendar runs from the view model's today to its max date. Initializing again also drops
     * every selected date.
     */
    private void initCalendar() {
        this.getBinding().calendar.init(LocalDateExtensionsKt.toDate(this.getViewModel().getToday()),
                LocalDateExtensionsKt.toDate(this.getViewModel().getMaxDate()),
                this.resolveLocale())
                .inMode(com.squareup.timessquare.CalendarPickerView.SelectionMode.RANGE);
    }

    /**
     * Re-initializing clears the calendar. Then the start date and the end date are reselected,
     * each only if it is in the bookable range, with the start first, so the range is rebuilt in
     * order. The final notifyChange calls make every registered date callback run again.
     */
    protected void refreshSelection() {
        this.initCalendar();

        if (this.getViewModel().isInBookableRange(this.getViewModel().getStartDate().get())) {
            this.selectDate(this.getViewModel().getStartDate().get());
        }

        if (this.getViewModel().isInBookableRange(this.getViewModel().getEndDate().get())) {
            this.selectDate(this.getViewModel().getEndDate().get());
        }

        this.getViewModel().getStartDate().notifyChange();
        this.getViewModel().getEndDate().notifyChange();
    }

    /**
     * Used for both start and end dates, despite the parameter name.
     */
    protected void selectDate(Date startDate) {
        try {
            this.getBinding().calendar.selectDate(startDate);
        } catch (IllegalArgumentException ex) {
            // The calendar rejects dates it cannot select; log instead of failing.
            this.logError(ex);
        }
    }

    /**
     * While loading, INVISIBLE keeps the calendar's layout space as the spinner shows. Once
     * loading ends, the spinner is removed with GONE and the calendar fades in.
     */
    private void showLoading(boolean loading) {
        if (loading) {
            this.getBinding().calendar.setVisibility(View.INVISIBLE);
            this.getBinding().loadingIndicator.setVisibility(View.VISIBLE);
        } else {
            this.getBinding().loadingIndicator.setVisibility(View.GONE);
            ViewAnimations.fadeToVisibility(this.getBinding().calendar, View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public SystemBarStyle getBackgroundStyle() {
        // Keeps the parent style's element color and replaces only the background with gray.
        SystemBarStyle barStyle = super.getBackgroundStyle();
        int background = this.getColor(ColorRes2.gray_background);
        return barStyle.copy(background, barStyle.getElementColor());
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        this.getMenuInflater().inflate(MenuRes.availability_calendar_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The calendar is re-initialized to drop the visible selection, and then the view model
        // clears its dates.
        if (item.getItemId() == IdRes.menu_calendar_cancel) {
            this.initCalendar();
            this.getViewModel().onClearDates();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(@NonNull Menu menu) {
        final MenuItem menuItem = menu.findItem(IdRes.menu_calendar_cancel);
        // The cancel item is shown whenever at least one of the two dates is set.
        menuItem.setVisible(this.getViewModel().getStartDate().get() != null || this.getViewModel().getEndDate().get() != null);

        return true;
    }

}
