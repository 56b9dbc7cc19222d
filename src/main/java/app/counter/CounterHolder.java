/*
 * Holds one AtomicInteger, starting at zero, that callers share and update through the getter.
 */
package app.counter;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterHolder {
	private AtomicInteger counter = new AtomicInteger(0);

	public final AtomicInteger getCounter() {
		return this.counter;
	}
}
