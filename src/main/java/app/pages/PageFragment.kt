package app.pages

import kotlin.reflect.KClass

/**
 * A fragment that shows one page of a tab. The tab host matches it to its page by pageClass and
 * hands the page over with assignTabPage.
 */
interface PageFragment<T : Page> {

    val pageClass: KClass<T>

    fun assignTabPage(tabPage: T)
}
