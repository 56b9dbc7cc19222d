/*
 * Matches whole URL strings ending in "://fortune", optionally followed by a slash.
 */
package app.data

import app.data2.UrlString

object FortuneUrlMatcher {
    fun isFortuneUrl(urlString: UrlString): Boolean {
        val fortunePattern = "^.+://fortune/?$".toRegex()
        return fortunePattern.matches(urlString.value)
    }
}
