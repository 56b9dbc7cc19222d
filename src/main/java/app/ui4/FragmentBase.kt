/*
 * Mirrors each lifecycle callback of this DialogFragment into one BehaviorSubject, and builds
 * lifecycle() and both transformers on that subject so Rx streams can end at a chosen fragment
 * event. Events from ATTACH through RESUME are emitted after the super call. Events from PAUSE
 * through DETACH are emitted before it, so streams bound to them end while the fragment is still
 * in its earlier state.
 */
package app.ui4

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A DialogFragment that publishes its lifecycle as an Rx stream (the dialog counterpart of
 * app.fragments.HostFragment), so streams composed with [getLifecycleProvider] end with it.
 */
abstract class FragmentBase : DialogFragment(), LifecycleProvider<FragmentEvent> {

    /**
     * Holds the latest event; a BehaviorSubject replays it to each new subscriber, which
     * bindToLifecycle needs to pick the matching end event.
     */
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()

    /**
     * hide() hands out an Observable that callers can't cast back to the subject to emit events of
     * their own.
     */
    override fun lifecycle(): Observable<FragmentEvent> = lifecycleSubject.hide()

    /**
     * The bound stream is cut off the next time the subject emits [event].
     */
    override fun <T> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> =
        RxLifecycleAndroid.bindFragment(lifecycleSubject)

    /** Ends a stream at the lifecycle event that matches the one it was subscribed in. */
    fun <T> getLifecycleProvider(): LifecycleTransformer<T> = bindToLifecycle()

    /**
     * A subclass overriding any callback must call super, or that event is never emitted.
     */
    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    @CallSuper
    override fun onPause() {
        // Emitted before super.onPause so that streams bound to PAUSE stop before the fragment
        // actually pauses.
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    @CallSuper
    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    @CallSuper
    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
    }

    @CallSuper
    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    @CallSuper
    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }
}
