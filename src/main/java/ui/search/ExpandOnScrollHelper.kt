/*
 * Drives an expanded or collapsed flag from a RecyclerView's vertical scrolling: a listener adds
 * up scroll distance in the direction that would flip the flag, toggles it once the sum reaches a
 * threshold, then counts again from zero. Reaching the top of the list always expands. The
 * listener is registered inside a DisposableEffect and removed when that effect is disposed, and
 * the caller's MutableState is both written and returned.
 */
package ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.ui.dpToPx
import kotlin.math.max
import kotlin.math.min

internal class ExpandOnScrollHelper {
    @Composable
    fun rememberExpandedState(
        recyclerView: RecyclerView,
        isExpanded: MutableState<Boolean>,
    ): State<Boolean> {
        // Remembered across recompositions; it is positive while expanded and counting downward
        // scroll, and negative while collapsed and counting upward scroll.
        var currentScrollState by remember { mutableStateOf(0) }
        val minimumScrollSizeChange = 100.dp.dpToPx()
        DisposableEffect(LocalLifecycleOwner.current) {
            // Accumulates vertical scroll and flips the expanded state once it passes the threshold
            val listener = object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(-1) is false at the top of the list, so any scroll state
                    // change there expands and clears the count.
                    if (!recyclerView.canScrollVertically(-1)) {
                        isExpanded.value = true
                        currentScrollState = 0
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    when {
                        isExpanded.value -> {
                            when {
                                dy < 0 -> {
                                    // Scrolling back up while expanded undoes counted distance but
                                    // is floored at 0, so it cannot build credit toward expanding;
                                    // the collapsed branch mirrors this with a ceiling of 0.
                                    if (currentScrollState != 0) {
                                        currentScrollState = max(0, currentScrollState + dy)
                                    }
                                }

                                dy > 0 -> {
                                    currentScrollState += dy
                                }
                            }
                        }

                        else -> {
                            when {
                                dy > 0 -> {
                                    if (currentScrollState != 0) {
                                        currentScrollState = min(0, currentScrollState + dy)
                                    }
                                }

                                dy < 0 -> {
                                    currentScrollState += dy
                                }
                            }
                        }
                    }

                    when {
                        // With a threshold of 300, while expanded, dy of 120, 120, -50 and 110
                        // gives 120, 240, 190 and 300, which collapses and resets to 0 so the next
                        // flip needs a full threshold again.
                        currentScrollState >= minimumScrollSizeChange -> {
                            isExpanded.value = false
                            currentScrollState = 0
                        }

                        currentScrollState <= -minimumScrollSizeChange -> {
                            isExpanded.value = true
                            currentScrollState = 0
                        }
                    }
                }
            }
            recyclerView.addOnScrollListener(listener)
            onDispose {
                recyclerView.removeOnScrollListener(listener)
            }
        }

        return isExpanded
    }

    private companion object
}
