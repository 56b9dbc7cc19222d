/*
 * Holds a page's shown state. show() pushes true and getTrackingTitle() pushes false, while
 * getPages() streams the state with repeats dropped: the sequence true, true, false reaches
 * observers as true, false.
 */
package app.pages

import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

abstract class Page protected constructor() {

    private val visibility: Subject<Boolean> = BehaviorSubject.create()

    abstract val currentPage: Fragment

    fun getPages(): Observable<Boolean> {
        return visibility.distinctUntilChanged()
    }

    fun getTrackingTitle() {
        visibility.onNext(false)
    }

    fun show() {
        visibility.onNext(true)
    }
}
