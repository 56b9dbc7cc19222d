/*
 * Models a story element that groups related-story entries under an optional title. It also
 * carries a layout type and a carousel variant, whose allowed strings are the constants of the two
 * nested annotation types. Both public constructors pass the same type key and VERSION to
 * Narrative and keep the entries in a private ArrayList. The Parcel constructor rebuilds an
 * instance by reading the fields in the exact order writeToParcel writes them, after the
 * superclass part. equals and hashCode add all four fields to the superclass state, so instances
 * match only when they have the same class and element-wise equal entry lists.
 */
package com.teldevo.data.models.stories.narratives;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.gson.s.c_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class RelatedStoriesNarrative extends Narrative {
    public static final String VERSION = "v1";

    @LayoutType
    @NonNull
    @c_2("type")
    private final String layoutType;

    @CarouselType
    @Nullable
    @c_2("carouselLayout")
    private final String carouselType;

    @Nullable
    private final String title;

    @NonNull
    @c_2("list")
    private final List<RelatedStoryNarrative> relatedStories;

    /**
     * Every field gets a non-null default: an empty title, the TEASER layout, the DEFAULT carousel
     * and an empty mutable list.
     */
    public RelatedStoriesNarrative() {
        super("story-element-related-stories", VERSION);
        title = "";
        layoutType = LayoutType.TEASER;
        carouselType = CarouselType.DEFAULT;
        relatedStories = new ArrayList<>();
    }

    /**
     * The entries are copied into a new ArrayList, so later changes to the caller's collection do
     * not reach this object. A null collection throws NullPointerException from the ArrayList copy
     * constructor.
     */
    public RelatedStoriesNarrative(@Nullable String title,
                                   @NonNull @LayoutType String layoutType,
                                   @NonNull @CarouselType String carouselType,
                                   @NonNull Collection<RelatedStoryNarrative> relatedStories) {

        super("story-element-related-stories", VERSION);

        this.title = title;
        this.layoutType = layoutType;
        this.carouselType = carouselType;
        this.relatedStories = new ArrayList<>(relatedStories);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        if(!super.equals(o)) return false;

        RelatedStoriesNarrative that = (RelatedStoriesNarrative) o;

        if(!Objects.equals(title, that.title)) return false;
        if(!Objects.equals(layoutType, that.layoutType)) return false;
        if(!Objects.equals(carouselType, that.carouselType)) return false;

        return Objects.equals(relatedStories, that.relatedStories);
    }

    @Nullable
    @CarouselType
    public String getCarouselType() {
        return carouselType;
    }

    @NonNull
    @LayoutType
    public String getLayoutType() {
        // layoutType can still be null here, because the Parcel constructor stores whatever
        // readString returns. In that case TEASER is reported, while equals, hashCode and toString
        // still see the raw null.
        return layoutType == null ? LayoutType.TEASER : layoutType;
    }

    @NonNull
    public Collection<RelatedStoryNarrative> getRelatedStories() {
        // Returns the internal list itself, not a copy, so adding or removing entries through it
        // changes this object's equals and hashCode results.
        return relatedStories;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Covers the same fields that equals compares, chained by multiplying by 31. A null title,
        // layoutType or carouselType contributes 0.
        int result = super.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (layoutType != null ? layoutType.hashCode() : 0);
        result = 31 * result + (carouselType != null ? carouselType.hashCode() : 0);
        result = 31 * result + relatedStories.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the size and hash of relatedStories are printed, so no entry's own toString output
        // appears here.
        return "RelatedStoriesNarrative { " +
                super.toString() +
                "title = '" +
                title +
                "', " +
                "layoutType = '" +
                layoutType +
                "', " +
                "carouselType = '" +
                carouselType +
                "', " +
                "relatedStories size =" +
                relatedStories.size() +
                ", relatedStories hash =" +
                relatedStories.hashCode() +
                " }";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The superclass part must go first and the four fields must follow in this order, because
        // the Parcel constructor reads them back in the same sequence. writeTypedList records the
        // entry count and then each entry's own parcel data.
        super.writeToParcel(parcel, i);
        parcel.writeString(title);
        parcel.writeString(layoutType);
        parcel.writeString(carouselType);
        parcel.writeTypedList(relatedStories);
    }

    protected RelatedStoriesNarrative(@NonNull Parcel in) {
        super(in);
        title = in.readString();
        layoutType = in.readString();
        carouselType = in.readString();
        // Entries are rebuilt through RelatedStoryNarrative.CREATOR, which matches the
        // writeTypedList call in writeToParcel.
        relatedStories = in.createTypedArrayList(RelatedStoryNarrative.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These are the allowed values for layoutType. With SOURCE retention the check exists only at
     * compile time, so nothing enforces it at runtime, for example after unparcelling.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({LayoutType.TEASER, LayoutType.CAROUSEL, LayoutType.LARGE_CAROUSEL, LayoutType.INLINE})
    public @interface LayoutType {
        String TEASER = "teaser";
        String CAROUSEL = "carousel";
        String LARGE_CAROUSEL = "large_carousel";
        String INLINE = "inline";
    }

    /**
     * These are the allowed values for carouselType. TEASER here is the same string as
     * LayoutType.TEASER but belongs to a separate set.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CarouselType.DEFAULT, CarouselType.TEASER, CarouselType.SMALL_LANDSCAPE, CarouselType.MEDIUM_LANDSCAPE})
    public @interface CarouselType {
        String DEFAULT = "default";
        String TEASER = "teaser";
        String SMALL_LANDSCAPE = "small_landscape";
        String MEDIUM_LANDSCAPE = "medium_landscape";
    }

    /**
     * createFromParcel hands off to the protected Parcel constructor. newArray allocates a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<RelatedStoriesNarrative> CREATOR = new Parcelable.Creator<RelatedStoriesNarrative>() {
        @Override
        @NonNull
        public RelatedStoriesNarrative createFromParcel(@NonNull Parcel in) {
            return new RelatedStoriesNarrative(in);
        }

        @Override
        @NonNull
        public RelatedStoriesNarrative[] newArray(@IntRange(from = 0) int size) {
            return new RelatedStoriesNarrative[size];
        }
    };
}
