/*
 * Shows and hides a full-size loading overlay inside a ViewGroup the caller supplies, animating
 * visibility changes with auto transitions. inflateLayout must run before setLoading, which
 * otherwise throws IllegalStateException; onDestroyView releases the binding. Showing adds the
 * overlay root to the parent when it has no parent yet. Hiding fades the container to GONE and
 * removes the root only when that transition ends, so the animation plays first.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import app.context.beginAutoTransition
import app.context.createTransition
import app.context.endTransitions
import app.databinding.LoadingViewBinding
import app.holder.ContentViewHolder

class LoadingViewController : ContentViewHolder {

    /**
     * This is null before inflateLayout and after onDestroyView; every later access is null-safe,
     * so callbacks arriving after destruction do nothing.
     */
    private var binding: LoadingViewBinding? = null

    override fun inflateLayout(layoutInflater: LayoutInflater) {
        binding = LoadingViewBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        binding = null
    }

    override fun setLoading(show: Boolean, parentView: ViewGroup) {
        check(binding != null) { "LoadingViewBinding is not attached" }
        binding?.endTransitions()

        if (show) {
            // A view can belong to only one parent, and adding one that is already attached
            // throws. Repeated show calls therefore reuse the attached root.
            if (binding?.root?.parent == null) {
                attachView(parentView)
            }

            // The transition must begin before the visibility change so that the change is
            // animated.
            binding?.beginAutoTransition(createTransition(onEnd = ::onShowTransitionEnd))

            binding?.container?.visibility = View.VISIBLE
        } else {
            binding?.beginAutoTransition(
                createTransition(onEnd = { transition ->
                    onHideTransitionEnd(
                        parentView,
                        transition
                    )
                })
            )

            binding?.container?.visibility = View.GONE
        }
    }

    private fun onShowTransitionEnd(transition: Transition) {
        binding?.endTransitions()
    }

    private fun onHideTransitionEnd(parentView: ViewGroup, transition: Transition) {
        binding?.endTransitions()

        // The root is removed on the transition's end callback rather than at once, so the next
        // show has to attach it again.
        detachView(parentView)
    }

    private fun attachView(parentView: ViewGroup) {
        binding?.let {
            parentView.addView(
                it.root, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    private fun detachView(parentView: ViewGroup) {
        binding?.let {
            parentView.removeView(it.root)
        }
    }
}
