/*
 * Shows a banner over the activity's content while the network state source reports no connection.
 * After the connection comes back, it shows a regained message and then hides and removes the
 * banner after five seconds. bindTo inflates one shared binding and collects the state only while
 * the activity is RESUMED. repeatOnLifecycle cancels the collection when the activity leaves that
 * state and starts it again on return. job holds the pending hide coroutine, and each new state
 * cancels it, so a drop right after reconnecting keeps the banner up.
 */
package app.ui4

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.context.beginAutoTransition
import app.context.createTransition
import app.context.endTransitions
import app.context.getContentView
import app.context.hide
import app.context.show
import app.databinding.NetworkStatusViewBinding
import app.resources.StringResourceIds
import fragmentviewmodel.NetworkStateSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkStatusBanner(
    private val networkStateSource: NetworkStateSource
) {

    /**
     * Inflated once and reused; the root view is added to and removed from the content view, not
     * inflated again.
     */
    private var binding: NetworkStatusViewBinding? = null

    private var job: Job? = null

    private fun addBannerView(activity: Activity) {
        // The banner fills the content view in both dimensions and is appended as its last child.
        activity.getContentView().addView(
            requireBinding().root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    private fun inflateBinding(activity: Activity) {
        if (binding == null) binding = NetworkStatusViewBinding.inflate(activity.layoutInflater)
    }

    /**
     * Throws if inflateBinding has not run; every call comes after bindTo's inflateBinding.
     */
    private fun requireBinding(): NetworkStatusViewBinding = binding!!

    private fun removeBannerView(activity: Activity) {
        binding?.root?.let { activity.getContentView().removeView(it) }
    }

    fun bindTo(
        activity: AppCompatActivity
    ) {
        inflateBinding(activity)

        val binding = requireBinding()

        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                networkStateSource.networkState.collect { networkAvailable ->
                    // respond to the state change
                    // cancelling the previous delayed job to reset it
                    job?.cancel()
                    binding.endTransitions()

                    if (networkAvailable.not()) {
                        // The parent check stops a second addView, which would throw because the
                        // view already has a parent.
                        if (requireBinding().root.parent == null)
                            addBannerView(activity)
                        binding.beginAutoTransition(
                            createTransition(
                                onEnd = {
                                    binding.endTransitions()
                                }
                            )
                        )
                        binding.card.show()
                        binding.icon.hide()
                        binding.text.text = activity.resources
                            .getString(StringResourceIds.app_network_status_no_connection)
                    } else if (binding.card.visibility == View.VISIBLE) {
                        binding.text.text = activity.resources
                            .getString(StringResourceIds.app_network_status_regained)
                        binding.beginAutoTransition(
                            createTransition()
                        )
                        binding.icon.show()

                        // hide view after a delay
                        job = launch {
                            // 5000 ms, the five seconds the regained message stays on screen.
                            delay(5000L)
                            binding.endTransitions()
                            binding.beginAutoTransition(
                                createTransition(
                                    onEnd = {
                                        binding.endTransitions()
                                        removeBannerView(activity)
                                    }
                                )
                            )
                            binding.card.hide()
                            binding.icon.hide()
                        }
                    }
                }
            }
        }
    }
}
