package app.search.util

import android.content.Context
import android.content.res.Configuration
import app.resources.StringResourceIds
import com.teldevo.shared.common.util.Plural
import java.text.NumberFormat
import java.util.Locale

/**
 * Puts the market's brand name into localized texts and picks the plural form of count templates.
 *
 * A text names the brand with the [BRAND_PLACEHOLDER] token; it becomes the cfg_market_brand_name
 * string of the application. Count templates use the [Plural] syntax ("{0} none|%count% night|
 * %count% nights"), chosen by the default locale's plural rules.
 */
object BrandNameHelper {

    const val BRAND_PLACEHOLDER = "[BRAND]"

    @Volatile
    private var appContext: Context? = null

    /** Keeps the application context, so the calls without a context can read the brand name. */
    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    private fun brandName(context: Context?): String? {
        val source = context ?: appContext ?: return null
        if (appContext == null) {
            init(source)
        }
        return source.getString(StringResourceIds.cfg_market_brand_name)
    }

    private fun withBrandName(text: String, context: Context?): String {
        if (!text.contains(BRAND_PLACEHOLDER)) {
            return text
        }
        val brand = brandName(context) ?: return text
        return text.replace(BRAND_PLACEHOLDER, brand)
    }

    @JvmStatic
    fun getStringWithBrandName(text: String): String = withBrandName(text, null)

    @JvmStatic
    fun getStringWithBrandName(context: Context, resId: Int): String =
        withBrandName(context.getString(resId), context)

    @JvmStatic
    fun applyBrandName(text: String): String = withBrandName(text, null)

    @JvmStatic
    fun normalize(text: String): String = withBrandName(text, null)

    @JvmStatic
    fun getString(context: Context, resId: Int): String = getStringWithBrandName(context, resId)

    @JvmStatic
    fun getBrandedString(context: Context, resId: Int): String = getStringWithBrandName(context, resId)

    @JvmStatic
    fun getText(context: Context, resId: Int): CharSequence = getStringWithBrandName(context, resId)

    /** The string [resId] as the resources of [locale] give it, with the brand name put in. */
    @JvmStatic
    fun getStringByLocale(context: Context, resId: Int, locale: Locale): String {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        val localized = context.createConfigurationContext(configuration)
        return withBrandName(localized.getString(resId), localized)
    }

    /** The plural form of [template] for [count], with the count in place of its %…% token. */
    @JvmStatic
    fun plural(template: String, count: Int): String {
        val locale = Locale.getDefault()
        val numberDisplay = NumberFormat.getIntegerInstance(locale).format(count.toLong())
        val text = try {
            Plural(template, locale.toString()).format(count, numberDisplay)
        } catch (e: Plural.TemplateException) {
            Plural.StandardRule(template).format(numberDisplay)
        } catch (e: Plural.RuleException) {
            Plural.StandardRule(template).format(numberDisplay)
        }
        return withBrandName(text, null)
    }

    @JvmStatic
    fun format(template: String, count: Int): String = plural(template, count)

    @JvmStatic
    fun formatCount(template: String, count: Int): String = plural(template, count)

    @JvmStatic
    fun formatWithCount(template: String, count: Int): String = plural(template, count)

    @JvmStatic
    fun getPluralString(template: String, count: Int): String = plural(template, count)
}
