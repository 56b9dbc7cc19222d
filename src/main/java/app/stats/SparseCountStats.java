/*
 * Reduces the per-key counts in a SparseIntArray to three sums and lets two such sums be
 * subtracted field by field. computeTotals reads only index 0 of the given array. It returns all
 * zeros when the array or its first element is null.
 */
package app.stats;

import android.util.SparseIntArray;

public abstract class SparseCountStats
{
	// Sums all counts of the first array, and separately those whose keys are above 16 and above 700.
	public static Totals computeTotals(SparseIntArray[] allHourData) {
		int totalToday = 0;
		int not_met_24h_threshold = 0;
		int not_met_11h_threshold = 0;

		if( ( allHourData != null ) && ( allHourData[ 0 ] != null ) )
		{
			final SparseIntArray todayHourData = allHourData[0];

			for( int i = 0; i < todayHourData.size(); i++ )
			{
				// Keys act as durations and values as counts; a key adds to both thresholds once
				// it exceeds 700.
				final int duration = todayHourData.keyAt( i );
				final int count = todayHourData.valueAt( i );
				totalToday += count;
				// Example: keys 10→2, 20→3 and 800→1 give total 6, above16 4 and above700 1.
				if( duration > 700 ) not_met_11h_threshold += count;
				if( duration > 16 ) not_met_24h_threshold += count;
			}
		}
		return new Totals(totalToday, not_met_24h_threshold, not_met_11h_threshold);
	}

	public static class Totals {
		int total;
		int above16;
		int above700;

		/**
		 * The parameter names differ from the fields: not_met_24h_threshold fills above16, and
		 * not_met_11h_threshold fills above700.
		 */
		public Totals(int total, int not_met_24h_threshold, int not_met_11h_threshold) {
			this.total = total;
			this.above16 = not_met_24h_threshold;
			this.above700 = not_met_11h_threshold;
		}

		/**
		 * Subtraction is field by field with no floor, so results can be negative. For example,
		 * (6,4,1) minus (2,1,0) gives (4,3,1).
		 */
		public Totals subtract(Totals totals) {
			int newTotal = this.total - totals.getTotal();
			int newAbove16 = this.above16 - totals.getAbove16();
			int newAbove700 = this.above700 - totals.getAbove700();
			return new Totals(newTotal, newAbove16, newAbove700);
		}

		public int getAbove700() {
			return above700;
		}

		public int getAbove16() {
			return above16;
		}

		public int getTotal() {
			return total;
		}
	}
}
