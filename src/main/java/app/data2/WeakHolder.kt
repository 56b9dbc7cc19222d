/*
 * Holds one object through a WeakReference, so get returns it while something else keeps it
 * strongly reachable and null once it has been collected.
 */
package app.data2

import java.lang.ref.WeakReference

internal class WeakHolder<T : Any>(referred: T) {
	private val referent = WeakReference<T>(referred)

	fun get(): T? {
		return referent.get()
	}
}
