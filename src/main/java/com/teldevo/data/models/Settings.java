/*
 * Holds the app configuration read from JSON: URLs, static link paths, search and display
 * defaults, the abVariations list, per-key click id lengths, a string settings map and a language.
 * The top-level getters reach into the nested Urls, StaticLinks and Defaults objects and return
 * null as soon as any step in that chain is missing, so callers need one null check instead of
 * several. Every class here is Parcelable. Each writeToParcel emits its fields in a fixed order,
 * and the matching Parcel constructor reads them back in that same order, with nested objects
 * handled by their own CREATOR.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.teldevo.data.models.filters.Option;
import com.teldevo.data.webservices.components.typeadapters.SettingsTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * There are no setters, so the fields are filled only by Gson through the no-arg constructor or by
 * the Parcel constructor.
 */
public class Settings implements Parcelable {

    public Settings() {
    }

    private Urls urls;
    private Defaults defaults;
    private List<String> abVariations;
    private Map<String, Integer> clickIdLength;
    /**
     * Deserialized through SettingsTypeAdapter rather than Gson's default map handling; whatever
     * that adapter produces is what getSettings returns and what gets parceled below.
     */
    @JsonAdapter(SettingsTypeAdapter.class) private Map<String, String> settings;
    private String language;

    public List<String> getAbVariations() {
        return abVariations;
    }

    @Nullable
    public String getBaseUrl() {
        // Returns null rather than throwing when urls was never set.
        return urls != null ? urls.getBase() : null;
    }

    public Map<String, Integer> getClickIdLength() {
        return clickIdLength;
    }

    public Defaults getDefaults() {
        return defaults;
    }

    @Nullable
    public String getFaqUrlPath() {
        // There are two guards here, because urls and its staticLinks may each be null and either
        // one yields null. The legal, list-your-property, privacy and terms getters follow the
        // same pattern for their own link.
        return urls != null && urls.getStaticLinks() != null ? urls.getStaticLinks().getFaq() : null;
    }

    @Nullable
    public String getLanguage() {
        return language;
    }

    @Nullable
    public String getLegalUrlPath() {
        return urls != null && urls.getStaticLinks() != null ? urls.getStaticLinks().getLegal() : null;
    }

    @Nullable
    public String getListYourPropertyUrlPath() {
        return urls != null && urls.getStaticLinks() != null ? urls.getStaticLinks().getListYourProperty() : null;
    }

    @Nullable
    public String getPrivacyUrlPath() {
        return urls != null && urls.getStaticLinks() != null ? urls.getStaticLinks().getPrivacy() : null;
    }

    @Nullable
    public SearchDefaults getSearchDefaults() {
        // Returns null when defaults is missing. Defaults.getSearchDefaults is package-private, so
        // code outside this package reaches it only through this wrapper.
        return defaults != null ? defaults.getSearchDefaults() : null;
    }

    public Map<String, String> getSettings() {
        return settings;
    }

    @Nullable
    public String getSnowPlowUrl() {
        // Reads the sp field of Urls, and is null when urls is missing.
        return urls != null ? urls.getSnowplow() : null;
    }

    @Nullable
    public String getTermsUrlPath() {
        return urls != null && urls.getStaticLinks() != null ? urls.getStaticLinks().getTerms() : null;
    }

    @Override
    public String toString() {
        // Each nullable part is replaced by the text null, so missing data never makes the format
        // throw. date_format prints through DateFormats.toString, which is the long1 string.
        // abVariations are joined with dashes, so [a, b] prints a-b, while an empty list prints
        // null just like a missing one. language here is the top-level field, not
        // Defaults.language.
        return String.format(
                "search_defaults=[%s] currency=%s language=%s date_format='%s' url=%s abVariations=%s",
                defaults != null && defaults.searchDefaults != null ? defaults.searchDefaults : "null",
                defaults != null ? defaults.currency : "null",
                language == null ? "null" : language,
                defaults != null && defaults.dateFormats != null ? defaults.dateFormats : "null",
                urls != null ? urls.base : "null",
                abVariations != null && !abVariations.isEmpty() ? TextUtils.join("-", abVariations) : "null"
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is urls, defaults, abVariations, clickIdLength, settings, language, and
        // it must match the read order in the Parcel constructor exactly. Reordering or inserting
        // a field on only one side shifts every later read.
        out.writeParcelable(this.urls, flags);
        out.writeParcelable(this.defaults, flags);
        // A null list is recorded as null by Parcel and comes back null from
        // createStringArrayList, unlike the maps below.
        out.writeStringList(this.abVariations);
        // Each map is written as its size followed by key/value pairs. A null map is written as
        // an empty one.
        Map<String, Integer> clickIdLength = this.clickIdLength != null ? this.clickIdLength : new HashMap<String, Integer>();
        Map<String, String> settings = this.settings != null ? this.settings : new HashMap<String, String>();
        out.writeInt(clickIdLength.size());
        for (Map.Entry<String, Integer> entry : clickIdLength.entrySet()) {
            out.writeString(entry.getKey());
            // writeValue tags each entry with its type, so a null Integer value survives the trip
            // and is read back as null by readValue.
            out.writeValue(entry.getValue());
        }
        out.writeInt(settings.size());
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            out.writeString(entry.getKey());
            out.writeString(entry.getValue());
        }
        out.writeString(this.language);
    }

    /**
     * The maps are always rebuilt as non-null objects, so a Settings whose maps were null before
     * parceling comes back with empty maps. Null checks on getClickIdLength or getSettings
     * therefore give different answers before and after a round trip.
     */
    protected Settings(Parcel in) {
        this.urls = in.readParcelable(Urls.class.getClassLoader());
        this.defaults = in.readParcelable(Defaults.class.getClassLoader());
        this.abVariations = in.createStringArrayList();
        int clickIdLengthSize = in.readInt();
        // The size read from the parcel becomes the initial HashMap capacity. With a size of 0 the
        // loop never runs and the map stays empty.
        this.clickIdLength = new HashMap<String, Integer>(clickIdLengthSize);
        for (int i = 0; i < clickIdLengthSize; i++) {
            String key = in.readString();
            // The cast matches writeValue above, which wrote only Integer or null values for this
            // map.
            Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
            this.clickIdLength.put(key, value);
        }
        int settingsSize = in.readInt();
        this.settings = new HashMap<String, String>(settingsSize);
        for (int i = 0; i < settingsSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.settings.put(key, value);
        }
        // Read last because writeToParcel writes it last.
        this.language = in.readString();
    }

    public static final Creator<Settings> CREATOR = new Creator<Settings>() {
        @Override
        public Settings createFromParcel(Parcel source) {
            return new Settings(source);
        }

        @Override
        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };

    /**
     * Groups the base URL, the static link paths and the sp value. Apart from getBase, its getters
     * are package-private and are reached through the Settings wrappers.
     */
    public static class Urls implements Parcelable {

        public Urls() {
        }

        private String base;
        private Settings.StaticLinks staticLinks;
        private String sp;

        @Nullable
        public String getBase() {
            return base;
        }

        @Nullable
        String getSnowplow() {
            return sp;
        }

        @Nullable
        Settings.StaticLinks getStaticLinks() {
            return staticLinks;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order base, staticLinks, sp must match the Urls(Parcel) constructor.
            // staticLinks is written as a nested Parcelable and may be null.
            dest.writeString(this.base);
            dest.writeParcelable(this.staticLinks, flags);
            dest.writeString(this.sp);
        }

        protected Urls(@NonNull Parcel in) {
            this.base = in.readString();
            // The StaticLinks class loader lets readParcelable find StaticLinks.CREATOR for the
            // nested object.
            this.staticLinks = in.readParcelable(Settings.StaticLinks.class.getClassLoader());
            this.sp = in.readString();
        }

        public static final Creator<Urls> CREATOR = new Creator<Urls>() {
            @Override
            public Urls createFromParcel(Parcel source) {
                return new Urls(source);
            }

            @Override
            public Urls[] newArray(int size) {
                return new Urls[size];
            }
        };
    }

    /**
     * Holds the default search values, currency, language, date formats and market supplied with
     * the configuration. Its language is separate from the top-level Settings.language.
     */
    public static class Defaults implements Parcelable {

        public Defaults() {
        }

        private SearchDefaults searchDefaults;
        private String currency;
        private String language;
        private DateFormats dateFormats;
        private String market;

        public String getCurrency() {
            return currency;
        }

        public DateFormats getDateFormats() {
            return dateFormats;
        }

        public String getLanguage() {
            return language;
        }

        public String getMarket() {
            return market;
        }

        SearchDefaults getSearchDefaults() {
            return this.searchDefaults;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Defaults(Parcel) reads these fields back in the same order: searchDefaults,
            // currency, language, dateFormats, market.
            dest.writeParcelable(this.searchDefaults, 0);
            dest.writeString(this.currency);
            dest.writeString(this.language);
            dest.writeParcelable(this.dateFormats, 0);
            dest.writeString(this.market);
        }

        protected Defaults(Parcel in) {
            this.searchDefaults = in.readParcelable(SearchDefaults.class.getClassLoader());
            this.currency = in.readString();
            this.language = in.readString();
            this.dateFormats = in.readParcelable(DateFormats.class.getClassLoader());
            this.market = in.readString();
        }

        public static final Creator<Defaults> CREATOR = new Creator<Defaults>() {
            @Override
            public Defaults createFromParcel(Parcel source) {
                return new Defaults(source);
            }

            @Override
            public Defaults[] newArray(int size) {
                return new Defaults[size];
            }
        };
    }

    /**
     * Holds relative link paths. Every getter is package-private, and each returns null when its
     * field was never set.
     */
    public static class StaticLinks implements Parcelable {

        public StaticLinks() {
        }

        private String privacy;
        private String terms;
        private String faq;
        private String lyp;
        private String legal;

        @Nullable
        String getFaq() {
            return faq;
        }

        @Nullable
        String getLegal() {
            return legal;
        }

        @Nullable
        String getListYourProperty() {
            return lyp;
        }

        @Nullable
        String getPrivacy() {
            return privacy;
        }

        @Nullable
        String getTerms() {
            return terms;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // StaticLinks(Parcel) reads the five strings in this same order. Because all five are
            // plain strings, a mismatch would raise no error and would silently exchange values.
            dest.writeString(this.privacy);
            dest.writeString(this.terms);
            dest.writeString(this.faq);
            dest.writeString(this.lyp);
            dest.writeString(this.legal);
        }

        protected StaticLinks(@NonNull Parcel in) {
            this.privacy = in.readString();
            this.terms = in.readString();
            this.faq = in.readString();
            this.lyp = in.readString();
            this.legal = in.readString();
        }

        public static final Creator<StaticLinks> CREATOR = new Creator<StaticLinks>() {
            @Override
            public StaticLinks createFromParcel(Parcel source) {
                return new StaticLinks(source);
            }

            @Override
            public StaticLinks[] newArray(int size) {
                return new StaticLinks[size];
            }
        };
    }

    /**
     * Holds a location string and two Option values, persons and bedrooms; any of the three may be
     * null.
     */
    public static class SearchDefaults implements Parcelable {

        public SearchDefaults() {
        }

        private String location;
        private Option persons;
        private Option bedrooms;

        public Option getBedrooms() {
            return bedrooms;
        }

        public String getLocation() {
            return location;
        }

        @Nullable
        public Option getPersons() {
            return persons;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.location);
            // Both Option fields are written as nested Parcelables, persons before bedrooms, and
            // the constructor reads them in that order with Option's class loader.
            dest.writeParcelable(this.persons, flags);
            dest.writeParcelable(this.bedrooms, flags);
        }

        protected SearchDefaults(Parcel in) {
            this.location = in.readString();
            this.persons = in.readParcelable(Option.class.getClassLoader());
            this.bedrooms = in.readParcelable(Option.class.getClassLoader());
        }

        public static final Creator<SearchDefaults> CREATOR = new Creator<SearchDefaults>() {
            @Override
            public SearchDefaults createFromParcel(Parcel source) {
                return new SearchDefaults(source);
            }

            @Override
            public SearchDefaults[] newArray(int size) {
                return new SearchDefaults[size];
            }
        };
    }

    /**
     * Wraps a single date format string. The JSON key long_1 maps to long1 through SerializedName,
     * and toString returns the string itself so it can be embedded in Settings.toString.
     */
    public static class DateFormats implements Parcelable {

        public DateFormats() {
        }

        @SerializedName("long_1")
        private String long1;

        public String getLong1() {
            return long1;
        }

        @Override
        public String toString() {
            return long1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.long1);
        }

        protected DateFormats(Parcel in) {
            this.long1 = in.readString();
        }

        public static final Creator<DateFormats> CREATOR = new Creator<DateFormats>() {
            @Override
            public DateFormats createFromParcel(Parcel source) {
                return new DateFormats(source);
            }

            @Override
            public DateFormats[] newArray(int size) {
                return new DateFormats[size];
            }
        };
    }
}
