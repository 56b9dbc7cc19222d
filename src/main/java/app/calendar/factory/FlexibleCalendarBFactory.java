/*
 * A factory that returns a new FlexibleDatesBuilder on each get or create call and needs no
 * dependencies. The factory object itself is a single instance, created lazily by the nested
 * Holder.
 */
package app.calendar.factory;

import dagger.internal.Factory;

import com.teldevo.calendar.flexible.FlexibleDatesBuilder;

public final class FlexibleCalendarBFactory implements Factory {
	@Override
	public FlexibleDatesBuilder get() {
		return create();
	}
	public static FlexibleCalendarBFactory getInstance() {
		return Holder.getInstance();
	}
	public static FlexibleDatesBuilder create() {
		return new FlexibleDatesBuilder();
	}
	private static abstract class Holder {
		private static final FlexibleCalendarBFactory INSTANCE = new FlexibleCalendarBFactory();
		static FlexibleCalendarBFactory getInstance() {
			return INSTANCE;
		}
	}
}
