/*
 * Holds a fixed lookup from locale tags to regional site base URLs, exposed through one shared
 * instance. The map is built during class initialization, before the static block creates
 * INSTANCE. getUrls returns that same map object on every call, not a copy.
 */
package app.config;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class LocaleUrls {
    /**
     * Keys use language_country with an underscore, so "de_CH" matches but "de-CH" or "de" finds
     * nothing. There are 22 locales, and each URL ends in a slash. Kotlin's mapOf iterates the
     * entries in the listed order.
     */
    private static final Map<String, String> urlsByLocale = MapsKt.mapOf(TuplesKt.to("en_AU", "https://au.rentals.example/"), TuplesKt.to("nl_BE", "https://be.rentals.example/"), TuplesKt.to("pt_BR", "https://br.rentals.example/"), TuplesKt.to("en_CA", "https://ca.rentals.example/"), TuplesKt.to("da_DK", "https://dk.rentals.example/"), TuplesKt.to("de_DE", "https://de.rentals.example/"), TuplesKt.to("es_ES", "https://es.rentals.example/"), TuplesKt.to("fr_FR", "https://fr.rentals.example/"), TuplesKt.to("it_IT", "https://it.rentals.example/"), TuplesKt.to("es_MX", "https://mx.rentals.example/"), TuplesKt.to("nl_NL", "https://nl.rentals.example/"), TuplesKt.to("nb_NO", "https://no.rentals.example/"), TuplesKt.to("pl_PL", "https://pl.rentals.example/"), TuplesKt.to("pt_PT", "https://pt.rentals.example/"), TuplesKt.to("de_CH", "https://ch.rentals.example/"), TuplesKt.to("sv_SE", "https://se.rentals.example/"), TuplesKt.to("en_US", "https://www.rentals.example/"), TuplesKt.to("en_GB", "https://uk.rentals.example/"), TuplesKt.to("de_AT", "https://at.rentals.example/"), TuplesKt.to("ja_JP", "https://jp.rentals.example/"), TuplesKt.to("zh_HK", "https://hk.rentals.example/"), TuplesKt.to("ko_KR", "https://kr.rentals.example/"));

    public static final LocaleUrls INSTANCE;
    public static final int cacheVersion = 8;

    /**
     * The constructor is private, so INSTANCE is the only object.
     */
    private LocaleUrls(){};

    public final java.util.Map<String, String> getUrls() {
        return urlsByLocale;
    }

    static {
        LocaleUrls instance = new LocaleUrls();
        INSTANCE = instance;
    }
}
