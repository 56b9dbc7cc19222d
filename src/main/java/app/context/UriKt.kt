/*
 * Collects a Uri's query parameters into a mutable map. A repeated name keeps only the value
 * getQueryParameter returns for it.
 */
package app.context

import android.net.Uri

inline fun Uri.toQueryMap() = mutableMapOf<String, String>().also { mutable ->
    queryParameterNames.forEach { mutable.set(it, getQueryParameter(it) ?: return@forEach) }
}
