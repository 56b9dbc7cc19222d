/*
 * Models one related-story entry. It extends the cover narrative base with an id, an optional
 * image and a price string, and it exposes the image as its media source. The five- and
 * eight-argument constructors tag the element as a related story; only the eight-argument one sets
 * id, image and price, and the others leave them null. The Parcel constructor restores the
 * superclass part and then id, image and price, in the order writeToParcel emits them. equals and
 * hashCode extend the superclass comparison with those same three fields.
 */
package com.teldevo.data.models.stories.narratives;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.s.c_2;
import com.teldevo.data.models.stories.Cta;
import com.teldevo.data.models.stories.Label;
import com.teldevo.data.models.stories.Media;
import com.teldevo.data.models.stories.Publisher;

import java.util.Objects;

public class RelatedStoryNarrative extends BasicCoverNarrative implements MediaSourceNarrative {
    public static final String VERSION = "v1";
    private Label tags;
    private String id;
    private Media image;

    @c_2("locationPrice")
    private String price;

    public RelatedStoryNarrative() {
        super("story-element-text-image", VERSION);
    }

    public RelatedStoryNarrative(@NonNull String title,
                                 @Nullable String label,
                                 @Nullable String text,
                                 @Nullable Cta callToAction,
                                 @Nullable Publisher publisher) {
        super("story-element-related-story", VERSION, title, label, text, callToAction, publisher);
    }

    /**
     * id is declared non-null but is not checked. equals and hashCode still tolerate a null id
     * through Objects.equals and the null guard.
     */
    public RelatedStoryNarrative(@NonNull String title,
                                 @Nullable String label,
                                 @Nullable String text,
                                 @Nullable Cta callToAction,
                                 @Nullable Publisher publisher,
                                 @NonNull String id,
                                 @Nullable Media image,
                                 @Nullable String price) {
        super("story-element-related-story", VERSION, title, label, text, callToAction, publisher);
        this.id = id;
        this.image = image;
        this.price = price;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        if(!super.equals(o)) return false;

        RelatedStoryNarrative that = (RelatedStoryNarrative) o;

        if(!Objects.equals(id, that.id)) return false;
        if(!Objects.equals(image, that.image)) return false;

        return Objects.equals(price, that.price);
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public Media getImage() {
        return image;
    }

    @Nullable
    public String getPrice() {
        return price;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        return result;
    }

    @Override
    public boolean hasBackdrop() {
        // Reports a backdrop even when image is null, unlike TextNarrative, which ties the
        // backdrop to the presence of an image.
        return true;
    }

    @Override
    @Nullable
    public Media retrieveMedia() {
        // Returns the same object as getImage, seen through the MediaSourceNarrative interface.
        return image;
    }

    @NonNull
    @Override
    public String toString() {
        return "RelatedStoryNarrative { " +
                super.toString() +
                "id = '" +
                id +
                "', " +
                "image = " +
                image +
                ", " +
                "price = '" +
                price +
                "' }";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The order must match the Parcel constructor: superclass data, then id, image and price.
        // writeParcelable also records the image's class name, and a null image is written as a
        // marker that readParcelable turns back into null.
        parcel.writeString(id);
        parcel.writeParcelable(image, i);
        parcel.writeString(price);
    }

    protected RelatedStoryNarrative(@NonNull Parcel in) {
        super(in);
        id = in.readString();
        // Media's class loader is passed so that the recorded class name can be resolved when the
        // image is read back.
        image = in.readParcelable(Media.class.getClassLoader());
        price = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * RelatedStoriesNarrative uses this to rebuild its entry list. createFromParcel hands off to
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RelatedStoryNarrative> CREATOR = new Parcelable.Creator<RelatedStoryNarrative>() {
        @Override
        @NonNull
        public RelatedStoryNarrative createFromParcel(@NonNull Parcel in) {
            return new RelatedStoryNarrative(in);
        }

        @Override
        @NonNull
        public RelatedStoryNarrative[] newArray(@IntRange(from = 0) int size) {
            return new RelatedStoryNarrative[size];
        }
    };
}
