/*
 * Adapts CalendarViewModelComponent to FragmentState so a caller can get a FlexibleDatesViewModel
 * from only a SavedStateHandle; create(handle) delegates to the component's get.
 */
package app.calendar.factory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.calendar.flexible.FlexibleDatesViewModel;

import fragmentviewmodel.FragmentState;

public final class CalendarViewModelFactoryProvider implements FragmentState {
	private final CalendarViewModelComponent factory;
	CalendarViewModelFactoryProvider(CalendarViewModelComponent factory) {
		this.factory = factory;
	}
	@Override
	public FlexibleDatesViewModel create(SavedStateHandle handle) {
		return factory.get(handle);
	}
	/**
	 * Wraps one adapter in an InstanceFactory, so every get on the returned Provider yields that
	 * same adapter.
	 */
	public static Provider create(CalendarViewModelComponent factory) {
		return InstanceFactory.create(new CalendarViewModelFactoryProvider(factory));
	}
}
