/*
 * Base for objects that own a set of Pages and announce page changes. Subclasses supply the pages
 * and call publishChange, and observers receive each change through observeChanges. The backing
 * PublishSubject keeps no history, so a subscriber only gets changes published after it
 * subscribed.
 */
package app.pages

import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class NavigationTracker protected constructor(val trackingTitle: String) {

    private val changes = PublishSubject.create<PageChange>()

    abstract val currentPage: Page

    abstract fun getPages(): Array<Page>

    protected fun publishChange(change: PageChange) {
        changes.onNext(change)
    }

    open fun shouldInterceptFragment(fragment: Fragment): Boolean = false

    fun attachFragment(fragment: Fragment) {
    }

    open fun detachFragment(fragment: Fragment) {
    }

    open fun canDetachFragment(fragment: Fragment): Boolean = false

    fun observeChanges(): Observable<PageChange> {
        return changes
    }

    /**
     * A null removedPage marks a plain addition, and both factories always set addedPage.
     */
    class PageChange(val removedPage: Page?, val addedPage: Page?) {

        companion object {

            fun addPage(page: Page): PageChange {
                return PageChange(null, page)
            }

            fun replacePage(pageToRemove: Page, pageToAdd: Page): PageChange {
                return PageChange(pageToRemove, pageToAdd)
            }
        }
    }
}
