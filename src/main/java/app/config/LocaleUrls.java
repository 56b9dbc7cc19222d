package app.config;

import java.util.Map;

import app.pairs.PairFactory;
import kotlin.collections.Q_2;

public final class LocaleUrls {
    /**
     * Keys are language_COUNTRY locale tags, each mapped to that market's site, with en_US on the
     * www host. Locales not listed find no entry, and bare language codes never match.
     */
    private static final Map<String, String> urlsByLocale = Q_2.l(PairFactory.to("en_AU", "https://au.rentals.example/"), PairFactory.to("nl_BE", "https://be.rentals.example/"), PairFactory.to("pt_BR", "https://br.rentals.example/"), PairFactory.to("en_CA", "https://ca.rentals.example/"), PairFactory.to("da_DK", "https://dk.rentals.example/"), PairFactory.to("de_DE", "https://de.rentals.example/"), PairFactory.to("es_ES", "https://es.rentals.example/"), PairFactory.to("fr_FR", "https://fr.rentals.example/"), PairFactory.to("it_IT", "https://it.rentals.example/"), PairFactory.to("es_MX", "https://mx.rentals.example/"), PairFactory.to("nl_NL", "https://nl.rentals.example/"), PairFactory.to("nb_NO", "https://no.rentals.example/"), PairFactory.to("pl_PL", "https://pl.rentals.example/"), PairFactory.to("pt_PT", "https://pt.rentals.example/"), PairFactory.to("de_CH", "https://ch.rentals.example/"), PairFactory.to("sv_SE", "https://se.rentals.example/"), PairFactory.to("en_US", "https://www.rentals.example/"), PairFactory.to("en_GB", "https://uk.rentals.example/"), PairFactory.to("de_AT", "https://at.rentals.example/"), PairFactory.to("ja_JP", "https://jp.rentals.example/"), PairFactory.to("zh_HK", "https://hk.rentals.example/"), PairFactory.to("ko_KR", "https://kr.rentals.example/"));

    public static final LocaleUrls INSTANCE;
    public static final int cacheVersion = 8;

    private LocaleUrls(){};

    /**
     * Returns the map held by this class, so every caller sees the same instance.
     */
    public final java.util.Map<String, String> getUrls() {
        return urlsByLocale;
    }

    static {
        LocaleUrls instance = new LocaleUrls();
        INSTANCE = instance;
    }
}
