package app.filters

import com.teldevo.shared.common.model.Value

/**
 * UI wrapper for [Value] with ability to mark it as currently selected.
 */
data class SortingValue(val isActive: Boolean, val value: Value)
