/*
 * Uses the same ordering rule as SortKeyComparator: TimedEntry objects compared by timestamp
 * through CheckInComparator.compare.
 */
package bo.app;

import util.math.CheckInComparator;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		return CheckInComparator.compare(((TimedEntry) first).timestamp, ((TimedEntry) second).timestamp);
	}
}
