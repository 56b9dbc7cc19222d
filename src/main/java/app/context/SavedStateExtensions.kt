package app.context

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

/**
 * State
 */

inline fun <reified T: Any> SavedStateHandle.getRequired(key: String) = this.get<T>(key)!!

/**
 * The value stored under key, or null when there is none.
 */
@Suppress("DEPRECATION")
fun Bundle.restoreValue(key: String): Any? = this.get(key)
