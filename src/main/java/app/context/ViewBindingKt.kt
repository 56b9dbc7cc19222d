/*
 * Transition helpers that call TransitionManager on a binding's root, which must be a ViewGroup or
 * the cast throws. A shortcut also exposes a data binding's Context.
 */
package app.context

import android.content.Context
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding

fun ViewBinding.beginAutoTransition(autoTransition: AutoTransition) =
    TransitionManager.beginDelayedTransition(root as ViewGroup, autoTransition)

fun ViewBinding.endTransitions() =
    TransitionManager.endTransitions(root as ViewGroup)

val ViewDataBinding.bindingContext: Context get() = root.context
