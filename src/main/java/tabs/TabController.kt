/*
 * Drives a bottom-navigation tab bar by showing and hiding one fragment per page inside a single
 * container. Selecting a tab shows its current page, hides the previous tab's other pages and
 * notifies the view model. It then restarts a coroutine that collects the tab's page-change stream
 * and applies each added or removed page to the FragmentManager. Fragments are tagged with their
 * page's class name, so lookups and adds work per page class. cancelCollection and
 * resumeCollection stop and restart that collector.
 */
package tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.errors2.HtgErrorUtils
import app.pages.NavigationTracker
import app.pages.Page
import app.pages.PageFragment
import app.resources2.ViewIds
import com.teldevo.bottomnav.BottomNavigationView
import com.teldevo.logging.AppErrorCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import app.logging.AppLogger

class TabController(
    private val fragmentManager: FragmentManager,
    private val scope: CoroutineScope,
    private val viewModel: TabChangeListener,
    val tabs: List<NavigationTracker>
) {


    var currentTab: NavigationTracker? = null
        private set

    private var collectJob: Job? = null

    /**
     * Matches pages across all tabs by exact class against pageClass. assignTabPage is called once
     * per match, in tab order and then page order.
     */
    fun <T : Page> assignTabState(pageFragment: PageFragment<T>) {
        val pageClass = pageFragment.pageClass
        tabs.forEach {
            it.getPages().forEach { page ->
                if (page::class == pageClass) {
                    pageFragment.assignTabPage(page as T)
                }
            }
        }
    }

    fun bindNavigation(view: BottomNavigationView) {
        // The listener is set before position 0 is selected, so that selection can reach
        // selectTab.
        view.onTabSelectedListener = { selectTab(it) }
        view.setCurrentItemPosition(0)
    }

    /**
     * Requires a selected tab, or the !! throws. Returns true if the tab intercepts its current
     * fragment. Otherwise it switches to tab 0 and returns true. It returns false only on tab 0
     * when nothing was intercepted.
     */
    fun handleBackPressed(view: BottomNavigationView): Boolean {
        val currentTab = this.currentTab!!
        findFragment(currentTab.currentPage)?.let {
            if (currentTab.shouldInterceptFragment(it)) {
                return true
            }
        }
        if (tabs[0] !== this.currentTab) {
            view.setCurrentItemPosition(0)
            return true
        }
        return false
    }

    fun refreshCurrentTab() {
        this.currentTab?.let { it.currentPage.also { showTab(it) } }
    }

    fun cancelCollection() {
        collectJob?.cancel()
    }

    fun resumeCollection() {
        try {
            collectTabState()
        } catch (throwable: Exception) {
            HtgErrorUtils.logThrowable(throwable, AppErrorCategory.details)
        }
    }


    private fun applyRequest(pageChangeRequest: NavigationTracker.PageChange) {
        // This throw happens inside collect, below the catch operator. That catch therefore does
        // not log it, and it ends the collecting coroutine.
        if (pageChangeRequest.removedPage == null && pageChangeRequest.addedPage == null) {
            throw IllegalArgumentException("The page change request in empty or invalid.")
        }
        // The added page is shown before the removed page is taken out.
        pageChangeRequest.addedPage?.let(::showTab)
        pageChangeRequest.removedPage?.let { removed -> removePage(removed) }
    }

    private fun selectTab(position: Int) {
        val tabToSelect = tabs[position]
        // Reselecting the current tab only notifies the view model and passes that tab's fragment
        // to canDetachFragment.
        if (tabToSelect === currentTab) {
            viewModel.onTabSelected(tabToSelect)
            findFragment(currentTab!!.currentPage)?.let(currentTab!!::canDetachFragment)
            return
        }

        // Show new fragment
        val page = tabToSelect.currentPage
        // showTab runs while currentTab still holds the previous tab, so the pages it hides are
        // that tab's other pages.
        showTab(page)
        val fragment = findFragment(page)
        // Notify the previously selected tab
        currentTab?.also { tab ->
            findFragment(tab.currentPage)?.let(tab::attachFragment)
        }
        fragment?.let(tabToSelect::detachFragment)

        // Select the new tab
        viewModel.onTabChanged(previousTab = currentTab, openedTab = tabToSelect)

        // currentTab changes only after the view model has been given the previous tab. Collection
        // then restarts for the new tab.
        currentTab = tabToSelect
        collectTabState()
    }

    private fun removePage(page: Page): Unit =
        findFragment(page)?.let {
            // The removal commits synchronously. If no fragment carries the page's tag, nothing
            // happens.
            fragmentManager.beginTransaction()
                .run {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    remove(it)
                    commitNow()
                }
        } ?: Unit

    private fun showTab(page: Page) {
        val transaction = fragmentManager.beginTransaction()

        val fragment = findFragment(page)
        // A fragment is created from page.currentPage only on first show, and is reused after
        // that.
        if (fragment == null) {
            transaction.add(
                ViewIds.tfTabContainer,
                page.currentPage,
                page::class.java.name
            )
        } else {
            transaction.show(fragment)
        }

        currentTab?.getPages()?.forEach {
            if (it === page) return@forEach

            findFragment(it)?.also { hiddenFragment ->
                transaction.hide(hiddenFragment)
                it.getTrackingTitle()
            }
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // Commits synchronously, even after state has been saved, so the fragment is in place
        // before page.show() runs.
        transaction.commitNowAllowingStateLoss()
        page.show()
    }

    /**
     * Two Page instances of the same class resolve to the same fragment.
     */
    private fun findFragment(tabPage: Page): Fragment? {
        return fragmentManager.findFragmentByTag(tabPage::class.java.name)
    }

    private fun collectTabState() {
        if (currentTab == null) {
            AppLogger.warn("An active tab is not yet set.")
            return
        }
        // Cancelling the previous job leaves a single collector, which follows the latest tab.
        collectJob?.cancel()
        collectJob = scope.launch {
            currentTab!!
                .observeChanges()
                .asFlow()
                .catch { HtgErrorUtils.logThrowable(it, AppErrorCategory.details) }
                .collect { applyRequest(it) }
        }
    }
}
