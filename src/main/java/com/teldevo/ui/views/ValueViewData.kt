/*
 * Bundles the label, options, selected value and index that a stepper displays.
 */
package com.teldevo.ui.views

import com.teldevo.shared.common.model.filters.Option

data class ValueViewData(val label: String? = null, val options: List<Option> = emptyList(), val value: Int = -1, val index: Int = 0) {
    companion object

    /**
     * True only with at least one option and a non-null, non-blank label.
     */
    fun isValid(): Boolean {
        return options.isNotEmpty() && label != null && !label.isBlank()
    }
}
