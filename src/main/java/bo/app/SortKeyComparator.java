/*
 * Orders TimedEntry objects by their timestamp field through CheckInComparator.compare; passing
 * any other type throws ClassCastException.
 */
package bo.app;

import util.math.CheckInComparator;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		return CheckInComparator.compare(((TimedEntry) first).timestamp, ((TimedEntry) second).timestamp);
	}
}
