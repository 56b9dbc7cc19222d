package app.data2

import java.lang.ref.WeakReference

/**
 * Holds only a weak reference, and get() returns null once the referent is collected.
 */
internal class WeakHolder(referred: Any) {
	private val referent = WeakReference<Any>(referred)

	fun get(): Any? {
		return referent.get()
	}
}
