/*
 * Drains one set from a map while holding the given lock. It copies the CopyOnWriteArraySet stored
 * for a class key, empties that set in place, puts it back and returns the copy. A missing key
 * gives a new empty HashSet and leaves the map unchanged.
 */
package bo.app;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantLock;

public final class ConcurrentSetRemover {
	public static final HashSet drainSet(ConcurrentHashMap map, Class key, ReentrantLock lock) {
		lock.lock();

		CopyOnWriteArraySet set;
		HashSet snapshot;
		try {
			set = (CopyOnWriteArraySet) map.get(key);
			if (set == null) {
				return new HashSet();
			}
			snapshot = new HashSet(set);
			ArrayList toRemove = new ArrayList();
			for (Object entry : set) {
				toRemove.add(entry);
			}
			set.removeAll(kotlin.collections.CollectionsKt.toSet(toRemove));
			map.put(key, set);
		} finally {
			// Unlocking in finally releases the lock on the early return and on a failed cast too.
			lock.unlock();
		}

		return snapshot;
	}
}
