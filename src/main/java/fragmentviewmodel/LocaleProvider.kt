package fragmentviewmodel

import android.content.Context

/**
 * The language tag of the locale a context is configured with.
 */
class LocaleProvider {

    fun provide(context: Context): String =
        context.resources.configuration.locales[0].toLanguageTag()
}
