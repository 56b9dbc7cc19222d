/*
 * Keeps integer values per string key, with 0 as the default, and publishes changes on a
 * PublishSubject. setValue stores null as 0 and emits the key and its new value when the result
 * differs from the old one. observeKey first gives the current value and then follows that key's
 * later updates.
 */
package app.fieldstore

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

class ValueStore {

    private val values = ConcurrentHashMap<String, Int>()
    private val updates = PublishSubject.create<Pair<String, Int>>()

    /**
     * Reading an unknown key also stores 0 for it.
     */
    fun getValue(key: String) = values.getOrPut(key) { 0 }

    fun setValue(key: String, value: Int?) {
        val old = values.put(key, value ?: 0)
        if (old != value) {
            updates.onNext(key to (value ?: 0))
        }
    }

    /**
     * Drops an update only when it repeats the immediately preceding key and value pair.
     */
    fun changes(): Observable<Pair<String, Int>> =
        updates.distinctUntilChanged { it1, it2 ->
            it1.first == it2.first && it1.second == it2.second
        }

    /**
     * startWith supplies the current value because a PublishSubject replays nothing to new
     * subscribers.
     */
    fun observeKey(forKey: String): Observable<Int> =
        changes()
            .filter { it.first == forKey }
            .map { it.second }
            .distinctUntilChanged()
            .startWith(getValue(forKey))

}
