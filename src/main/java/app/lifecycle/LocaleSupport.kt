package app.lifecycle

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the app's chosen locale and applies it to a context's resources (the application at
 * start, each activity's base context, and again after a configuration change).
 */
class LocaleSupport private constructor(locale: Locale) {

    @Volatile
    var locale: Locale = locale
        private set

    fun setLocale(context: Context, locale: Locale) {
        this.locale = locale
        Locale.setDefault(locale)
        updateResources(context, locale)
        val appContext = context.applicationContext
        if (appContext != null && appContext !== context) {
            updateResources(appContext, locale)
        }
    }

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, locale: Locale) {
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        @Volatile
        private var instance: LocaleSupport? = null

        /**
         * Creates the single instance and applies the locale to the application.
         */
        @JvmStatic
        fun init(application: Application, locale: Locale): LocaleSupport {
            val support = instance ?: LocaleSupport(locale).also { instance = it }
            support.setLocale(application, locale)
            return support
        }

        /**
         * Throws IllegalStateException when called before init.
         */
        @JvmStatic
        fun getInstance(): LocaleSupport =
            checkNotNull(instance) { "LocaleSupport.init() must be called first" }
    }
}
