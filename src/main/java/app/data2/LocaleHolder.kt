package app.data2

internal class LocaleHolder(locale: Locale2) {
	// Norwegian Bokmål (nb_NO) is reported as no_NO
	val localeName by lazy {
		// Computed once, on first read. Other locales keep Locale2's toString() form.
		if (locale.language == "nb" && locale.region == "NO") {
			"no_NO"
		} else {
			locale.toString()
		}
	}
}
