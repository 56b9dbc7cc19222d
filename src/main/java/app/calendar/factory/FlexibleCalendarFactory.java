/*
 * A factory that returns a new DateRangeUpdater on each get or create call. The factory object
 * itself is one instance, made when Holder is first initialized on the first getInstance call.
 */
package app.calendar.factory;

import dagger.internal.Factory;

import com.teldevo.calendar.flexible.DateRangeUpdater;

public final class FlexibleCalendarFactory implements Factory {
	@Override
	public DateRangeUpdater get() {
		return create();
	}
	public static FlexibleCalendarFactory getInstance() {
		return Holder.getInstance();
	}
	public static DateRangeUpdater create() {
		return new DateRangeUpdater();
	}
	private static abstract class Holder {
		private static final FlexibleCalendarFactory INSTANCE = new FlexibleCalendarFactory();
		static FlexibleCalendarFactory getInstance() {
			return INSTANCE;
		}
	}
}
