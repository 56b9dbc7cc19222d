/*
 * Builds an AutoTransition with a set duration whose single listener forwards each of the five
 * lifecycle events to the matching callback; callbacks left null are skipped.
 */
package app.context

import androidx.transition.AutoTransition
import androidx.transition.Transition

/**
 * Transitions
 */

fun createTransition(
  duration: Long = 300L,
  onStart: ((Transition) -> Unit)? = null,
  onEnd: ((Transition) -> Unit)? = null,
  onCancel: ((Transition) -> Unit)? = null,
  onPause: ((Transition) -> Unit)? = null,
  onResume: ((Transition) -> Unit)? = null
): AutoTransition {
  val transition = AutoTransition()
  // Milliseconds; 300 unless given.
  transition.duration = duration
  // One listener covers every event, so callers pass only the callbacks they need.
  transition.addListener(object : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
      onStart?.invoke(transition)
    }
    
    override fun onTransitionEnd(transition: Transition) {
      onEnd?.invoke(transition)
    }
    
    override fun onTransitionCancel(transition: Transition) {
      onCancel?.invoke(transition)
    }
    
    override fun onTransitionPause(transition: Transition) {
      onPause?.invoke(transition)
    }
    
    override fun onTransitionResume(transition: Transition) {
      onResume?.invoke(transition)
    }
  })
  return transition
}
