package app.ui2

import android.content.Context
import android.view.LayoutInflater
import app.screen.BaseFragment
import app.theme.ThemeOverrideContext

/**
 * [BaseFragment] whose context and cloned layout inflaters are wrapped in a [ThemeOverrideContext]
 * built from [getLocalePolicy].
 */
abstract class LocaleAwareBase(private val styleRes: Int) : BaseFragment(styleRes) {

    /**
     * Nothing in this class reads this field; the wrappers take their policy from
     * getLocalePolicy().
     */
    private val localePolicy: ThemeOverrideContext.ForceTheme = ThemeOverrideContext.ForceTheme.FOLLOW_APP_SETTINGS

    /**
     * Policy passed to the [ThemeOverrideContext] wrappers of this fragment.
     */
    abstract fun getLocalePolicy(): ThemeOverrideContext.ForceTheme

    /**
     * Clones [inflater] into a [ThemeOverrideContext] around [context].
     */
    fun inflateWithLocale(context: Context, inflater: LayoutInflater): LayoutInflater {
        val localeContext = ThemeOverrideContext(getLocalePolicy(), context)
        return inflater.cloneInContext(localeContext)
    }

    /**
     * Returns null while detached; otherwise a new ThemeOverrideContext on every call, so results
     * are not the same instance.
     */
    override fun getContext(): Context? {
        val applicationContext = super.getContext()

        return if (applicationContext == null) {
            null
        } else {
            ThemeOverrideContext(getLocalePolicy(), applicationContext)
        }
    }
}
