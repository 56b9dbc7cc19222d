package app.pages

/**
 * The fragment that hosts the tabs. A page fragment registers itself here once its activity is
 * created, so the host can give it its tab page.
 */
interface TabHostFragment {

    fun <T : Page> addPage(pageFragment: PageFragment<T>)
}
