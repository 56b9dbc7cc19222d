/*
 * Supplies the Dp animation spec for transition segments, returning the shared fast fade spec
 * whichever segment is running.
 */
package com.teldevo.feature.map.screen

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

object AnimationSpecProvider {

    @Composable
    fun Transition.Segment<*>.createSpec(): FiniteAnimationSpec<Dp> = fastFadeSpec<Dp>()
}
