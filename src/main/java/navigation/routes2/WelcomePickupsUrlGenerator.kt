/*
 * Builds an HTTPS URI for a check-in service. The path begins with the app's language. The
 * check-in date and a click id are added as query parameters only when present, and a fixed
 * campaign parameter is always appended.
 */
package navigation.routes2

import android.net.Uri
import app.args.ProviderCheckInNav
import app.data2.Locale2
import app.data2.parseLocale
import app.environment2.ClickIdGenerator
import app.format.EnvironmentSettings
import java.text.SimpleDateFormat

class WelcomePickupsUrlGenerator(private val environmentSettings: EnvironmentSettings,
                                 private val clickIdGenerator: ClickIdGenerator,

) {

    fun generateUrl(args: ProviderCheckInNav.ProviderCheckInArgs): Uri {
        val locale = Locale2.parseLocale(environmentSettings.language)
        // The first path segment is the parsed language, or "en" when parseLocale yields no
        // locale.
        val builder = Uri.Builder()
                .scheme("https")
                .authority("www.book-online-transfers.com")
                .appendPath(locale?.language ?: "en")
                .appendPath("welcome-airport-taxi")

        args.checkInDate?.let {
            // The date is formatted month first with a four-digit year, in the device's default
            // time zone.
            builder.appendQueryParameter("pickup_date", SimpleDateFormat("MM/dd/yyyy").format(it))
        }

        args.providerName?.let {
            // The click id is derived from the provider name. Without a provider name, the
            // parameter is omitted.
            builder.appendQueryParameter("click_id", clickIdGenerator.generateClickId(it))
        }

        builder.appendQueryParameter("utm_campaign", "app_htg_wp")

        return builder.build()
    }
}
