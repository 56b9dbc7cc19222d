package com.teldevo.feature.shared.base.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty
import viewmodel.MainViewModel
import delegate.ReadOnlyDelegate
import host.MainViewModelHost

/**
 * Instantiated from a Fragment to access the shared [MainViewModel].
 *
 * Optionally a callback can be provided to perform additional work whenever the
 * [MainViewModel] is resolved.
 */
internal class MainViewModelAccessDelegate(
    private val fragment: Fragment,
    private val onActivityReady: ((MainViewModel) -> Unit)?,
) :
    ReadOnlyDelegate {

    /**
     * This MainViewModel should only be accessed when the MainViewModel has been created
     * The approach taken is that is only accessed after the fragment has gone through it's
     * basic lifecycle, at which point the MainViewModel should have been created
     */
    private var viewModel: MainViewModel? = null

    /**
     * Until the fragment and the activity have both reached CREATED, viewModel stays null and
     * getViewModel throws.
     */
    init {
        afterFragmentCreated {
            afterActivityCreated { activity ->
                viewModel = activity.mainViewModel
                // Runs at most once per delegate, with the same instance just stored in viewModel.
                onActivityReady?.invoke(activity.mainViewModel)
            }
        }
    }

    /**
     * If we want to access the MainActivity directly via Fragment.requireActivity we should
     * only do that once onCreate has been performed on the MainActivity.
     *
     * Because of that, if the activity is not present at that point in the lifecycle, we'll wait
     * until it's created
     */
    private fun afterActivityCreated(callback: (MainViewModelHost) -> Unit) {
        // Also throws when the fragment has no activity yet, because null is not a
        // MainViewModelHost.
        if (fragment.activity !is MainViewModelHost) {
            throw IllegalStateException("MainViewModelAccessDelegate can only be used by Fragments that are attached to MainActivity")
        }

        val mainActivity = fragment.requireActivity()
        // CREATED or later means MainActivity.onCreate has already run, so the host can be used
        // now.
        if (mainActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            callback(mainActivity as MainViewModelHost)
        } else {
            // We might be in the process of being destroyed before the callback is executed
            if (fragment.lifecycle.currentState == Lifecycle.State.DESTROYED) return

            /**
             * At this point the view has probably just been created and this delegate is not safe
             * to use (the activity still doesn't even seem to be created). In this case we register
             * for lifecycle events on the MainActivity and once we know it's present we can continue
             * with the execution.
             */
            val fragmentObserver = Ref.ObjectRef<LifecycleObserver>()
            // The refs let each observer remove both itself and the other one, so whichever fires
            // first leaves no observer behind.
            val activityObserver = Ref.ObjectRef<LifecycleObserver>()

            activityObserver.element = LifecycleEventObserver { _, event ->
                onActivityCreatedEvent(
                    callback,
                    mainActivity,
                    activityObserver,
                    fragmentObserver,
                    event
                )
            }

            fragmentObserver.element = LifecycleEventObserver { _, event ->
                onActivityDestroyedEvent(
                    mainActivity,
                    activityObserver,
                    fragmentObserver,
                    event
                )
            }

            // Both elements are assigned before either observer is added, so the non-null
            // assertions hold even if events are dispatched during addObserver.
            mainActivity.lifecycle.addObserver(activityObserver.element!!)
            fragment.lifecycle.addObserver(fragmentObserver.element!!)
        }
    }

    private fun onActivityCreatedEvent(
        callback: (MainViewModelHost) -> Unit,
        mainActivity: FragmentActivity,
        activityObserver: Ref.ObjectRef<LifecycleObserver>,
        fragmentObserver: Ref.ObjectRef<LifecycleObserver>,
        event: Lifecycle.Event
    ) {
        // ON_CREATE, ON_START and ON_RESUME all pass this check. The observers are removed after
        // the first of them, so the callback runs once.
        if (event.targetState.isAtLeast(Lifecycle.State.CREATED)) {
            // Make sure any actions we run here happen after all the MainActivity.onCreate work has
            // been performed
            callback.invoke(mainActivity as MainViewModelHost)
            mainActivity.lifecycle.removeObserver(activityObserver.element!!)
            fragment.lifecycle.removeObserver(fragmentObserver.element!!)
        }
    }

    private fun onActivityDestroyedEvent(
        mainActivity: FragmentActivity,
        activityObserver: Ref.ObjectRef<LifecycleObserver>,
        fragmentObserver: Ref.ObjectRef<LifecycleObserver>,
        event: Lifecycle.Event
    ) {
        // Only ON_DESTROY targets DESTROYED. If the fragment is destroyed first, the callback
        // never runs and viewModel stays null.
        if (event.targetState == Lifecycle.State.DESTROYED) {
            /**
             * if we've been DESTROYED before the activity went through it's onCreate call, we'll
             * never invoke the callback, so the observers are removed here as well.
             */
            mainActivity.lifecycle.removeObserver(activityObserver.element!!)
            fragment.lifecycle.removeObserver(fragmentObserver.element!!)
        }
    }

    /**
     * Runs the function right away if the fragment is already created, otherwise waits until
     * it has reached the CREATED state.
     */
    private fun afterFragmentCreated(function: () -> Unit) {
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            function.invoke()
        } else {
            /**
             * We'll wait until onCreate has passed until we can be sure that the delegate is
             * ready to use. At that point we'll also remove the lifecycle observer to ensure
             * that it doesn't become a memory leak path.
             */
            val fragmentObserver = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // The first event that reaches CREATED runs the function. Removing the
                    // observer afterwards keeps it from running again.
                    if (event.targetState.isAtLeast(Lifecycle.State.CREATED)) {
                        function.invoke()
                        fragment.lifecycle.removeObserver(this)
                    }
                }
            }

            fragment.lifecycle.addObserver(fragmentObserver)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): MainViewModel {
        // The delegate must be used from a Fragment, because any other owner fails this cast.
        return this.resolveViewModel(thisRef as Fragment, property)
    }

    /**
     * Here we grab the instance that was previously stored when onCreate() was run on the parent Activity.
     */
    fun getViewModel(): MainViewModel {
        // Also throws for good if the fragment was destroyed before the activity finished
        // onCreate.
        return viewModel
            ?: throw IllegalStateException(
                "MainViewModel can only be accessed after MainActivity.onCreate has completed"
            )
    }

    fun resolveViewModel(thisRef: Fragment, property: KProperty<*>): MainViewModel {
        return getViewModel()
    }
}
