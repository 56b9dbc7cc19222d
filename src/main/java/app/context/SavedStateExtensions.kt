package app.context

import androidx.lifecycle.SavedStateHandle

/**
 * State
 */

inline fun <reified T: Any> SavedStateHandle.getRequired(key: String) = this.get<T>(key)!!
