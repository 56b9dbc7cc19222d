/*
 * Lays out the rewards-eligibility icon and text in a row styled by the caller's modifier.
 */
package app.booking.summary

import androidx.compose.runtime.Composable
import app.ui.layout.ModifierChain
import app.ui.layout.row

object RewardsEligibilityRow {

    @Composable
    fun renderFrame(htgRowModifier: ModifierChain) {
        row(htgRowModifier, content = PropertyEligibilityHolder.content)
    }
}
