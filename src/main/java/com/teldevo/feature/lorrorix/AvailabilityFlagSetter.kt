/*
 * Turns on sharing in the view model's state flow once a non-null value is received.
 */
package com.teldevo.feature.lorrorix

import kotlinx.coroutines.flow.update

internal class AvailabilityFlagSetter(
    private val viewModel: LorroRixViewModel,
) {
    suspend operator fun invoke(value: String?) {
        // A null value leaves state untouched, and the flag is never set back to false here.
        if (value != null) {
            viewModel.readStateFlow().update { it.copy(isSharingEnabled = true) }
        }
    }
}
