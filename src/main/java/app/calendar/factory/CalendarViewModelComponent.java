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

/**
 * Providers are matched by position, not by name. The first six feed newInstance in order:
 * SearchStateHolder, FlexibleDatesBuilder, SearchParamsUpdater, CalendarTracker, Tracker,
 * DateRangeUpdater. The seventh supplies the Tracker for member injection.
 */
public final class CalendarViewModelComponent {
	private final Provider accountProvider;
	private final Provider configProvider;
	private final Provider paramsProvider;
	private final Provider settingsProvider;
	private final Provider trackerProvider;
	private final Provider stateProvider;
	private final Provider dispatcherProvider;
	public CalendarViewModelComponent(Provider accountProvider, Provider configProvider, Provider paramsProvider, Provider settingsProvider, Provider trackerProvider, Provider stateProvider, Provider dispatcherProvider) {
		this.accountProvider = accountProvider;
		this.configProvider = configProvider;
		this.paramsProvider = paramsProvider;
		this.settingsProvider = settingsProvider;
		this.trackerProvider = trackerProvider;
		this.stateProvider = stateProvider;
		this.dispatcherProvider = dispatcherProvider;
	}
	public static CalendarViewModelComponent create(Provider accountProvider, Provider configProvider, Provider paramsProvider, Provider settingsProvider, Provider trackerProvider, Provider stateProvider, Provider dispatcherProvider) {
		return new CalendarViewModelComponent(accountProvider, configProvider, paramsProvider, settingsProvider, trackerProvider, stateProvider, dispatcherProvider);
	}
	public static FlexibleDatesViewModel newInstance(SearchStateHolder accountProvider, FlexibleDatesBuilder configProvider, SearchParamsUpdater paramsProvider, CalendarTracker settingsProvider, Tracker trackerProvider, DateRangeUpdater stateProvider, SavedStateHandle handle) {
		return new FlexibleDatesViewModel(accountProvider, configProvider, paramsProvider, settingsProvider, trackerProvider, stateProvider, handle);
	}
	/**
	 * Each call reads every provider again and builds a new view model. A provider yielding the
	 * wrong type fails here with ClassCastException.
	 */
	public FlexibleDatesViewModel get(SavedStateHandle handle) {
		FlexibleDatesViewModel result = newInstance(
			(SearchStateHolder) accountProvider.get(),
			(FlexibleDatesBuilder) configProvider.get(),
			(SearchParamsUpdater) paramsProvider.get(),
			(CalendarTracker) settingsProvider.get(),
			(Tracker) trackerProvider.get(),
			(DateRangeUpdater) stateProvider.get(),
			handle
		);
		// This runs after the constructor, so the injected Tracker is not yet set while the view
		// model is being constructed.
		MembersInjector.injectTracker(result, (Tracker) dispatcherProvider.get());
		return result;
	}
}
