/*
 * Builds a FlexibleDatesViewModel for each SavedStateHandle from seven stored providers. Each get
 * call reads the first six providers, casts each value to its constructor type and passes them
 * with the handle to newInstance. The seventh provider then supplies a Tracker that
 * MembersInjector sets on the finished view model. The providers are raw, so a binding of the
 * wrong type fails with ClassCastException only when get runs.
 */
package app.calendar.factory;

import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

import app.consent.navigation.CalendarTracker;
import app.consent.navigation.SearchParamsUpdater;
import app.consent.navigation.SearchStateHolder;

import com.teldevo.calendar.flexible.DateRangeUpdater;
import com.teldevo.calendar.flexible.FlexibleDatesBuilder;
import com.teldevo.calendar.flexible.FlexibleDatesViewModel;

import app.screen.MembersInjector;

import javax.inject.Provider;

public final class CalendarViewModelComponent {
	private final Provider searchStateHolderProvider;
	private final Provider flexibleDatesBuilderProvider;
	private final Provider searchParamsUpdaterProvider;
	private final Provider calendarTrackerProvider;
	private final Provider trackerProvider;
	private final Provider dateRangeUpdaterProvider;
	/**
	 * Feeds only the member injection in get. trackerProvider, by contrast, feeds the
	 * constructor's Tracker argument.
	 */
	private final Provider injectedTrackerProvider;
	public CalendarViewModelComponent(Provider searchStateHolderProvider, Provider flexibleDatesBuilderProvider, Provider searchParamsUpdaterProvider, Provider calendarTrackerProvider, Provider trackerProvider, Provider dateRangeUpdaterProvider, Provider injectedTrackerProvider) {
		this.searchStateHolderProvider = searchStateHolderProvider;
		this.flexibleDatesBuilderProvider = flexibleDatesBuilderProvider;
		this.searchParamsUpdaterProvider = searchParamsUpdaterProvider;
		this.calendarTrackerProvider = calendarTrackerProvider;
		this.trackerProvider = trackerProvider;
		this.dateRangeUpdaterProvider = dateRangeUpdaterProvider;
		this.injectedTrackerProvider = injectedTrackerProvider;
	}
	public static CalendarViewModelComponent create(Provider searchStateHolderProvider, Provider flexibleDatesBuilderProvider, Provider searchParamsUpdaterProvider, Provider calendarTrackerProvider, Provider trackerProvider, Provider dateRangeUpdaterProvider, Provider injectedTrackerProvider) {
		return new CalendarViewModelComponent(searchStateHolderProvider, flexibleDatesBuilderProvider, searchParamsUpdaterProvider, calendarTrackerProvider, trackerProvider, dateRangeUpdaterProvider, injectedTrackerProvider);
	}
	public static FlexibleDatesViewModel newInstance(SearchStateHolder searchStateHolder, FlexibleDatesBuilder flexibleDatesBuilder, SearchParamsUpdater searchParamsUpdater, CalendarTracker calendarTracker, Tracker tracker, DateRangeUpdater dateRangeUpdater, SavedStateHandle handle) {
		return new FlexibleDatesViewModel(searchStateHolder, flexibleDatesBuilder, searchParamsUpdater, calendarTracker, tracker, dateRangeUpdater, handle);
	}
	/**
	 * Every call asks each provider again and builds a new view model. Whether dependencies are
	 * shared or fresh therefore depends on the providers, and the handle is never kept.
	 */
	public FlexibleDatesViewModel get(SavedStateHandle handle) {
		FlexibleDatesViewModel result = newInstance(
			(SearchStateHolder) searchStateHolderProvider.get(),
			(FlexibleDatesBuilder) flexibleDatesBuilderProvider.get(),
			(SearchParamsUpdater) searchParamsUpdaterProvider.get(),
			(CalendarTracker) calendarTrackerProvider.get(),
			(Tracker) trackerProvider.get(),
			(DateRangeUpdater) dateRangeUpdaterProvider.get(),
			handle
		);
		// Runs after construction, so this Tracker is not yet set while the FlexibleDatesViewModel
		// constructor executes.
		MembersInjector.injectTracker(result, (Tracker) injectedTrackerProvider.get());
		return result;
	}
}
