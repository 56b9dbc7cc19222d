/*
 * Models a text element that adds an optional call-to-action button, an image and a media-position
 * string to BasicNarrative's title, label and text. Only the six-argument constructor sets these
 * extra fields; the other constructors leave them null. hasBackdrop needs both the image and the
 * right position, while retrieveMedia returns the image whatever the position. Parcelling writes
 * the superclass part and then cta, image and mediaPosition, and the Parcel constructor reads them
 * back in that order.
 */
package com.teldevo.data.models.stories.narratives;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.s.c_2;
import com.teldevo.data.models.stories.Cta;
import com.teldevo.data.models.stories.Media;

import java.util.Objects;

public class TextWithImageNarrative extends BasicNarrative implements MediaSourceNarrative {
    public static final String VERSION = "v1";

    @c_2("ctaButton")
    private Cta cta;

    private Media image;
    /**
     * hasBackdrop compares this case-insensitively against "center". Beyond that, the value is
     * only stored, compared, hashed and parcelled here.
     */
    private String mediaPosition;

    public TextWithImageNarrative() {
        super("story-element-text-image", VERSION);
    }

    public TextWithImageNarrative(@Nullable String title,
                                  @Nullable String label,
                                  @Nullable String text) {

        super("story-element-text-image", VERSION, title, label, text);
    }

    public TextWithImageNarrative(@Nullable String title,
                                  @Nullable String label,
                                  @Nullable String text,
                                  @Nullable Cta cta,
                                  @Nullable Media image,
                                  @Nullable String mediaPosition) {

        super("story-element-text-image", VERSION, title, label, text);
        this.cta = cta;
        this.image = image;
        this.mediaPosition = mediaPosition;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        if(!super.equals(o)) return false;

        TextWithImageNarrative that = (TextWithImageNarrative) o;

        if(!Objects.equals(cta, that.cta)) return false;
        if(!Objects.equals(image, that.image)) return false;

        return Objects.equals(mediaPosition, that.mediaPosition);
    }

    @Nullable
    public Cta getCta() {
        return cta;
    }

    @Nullable
    public Media getImage() {
        return image;
    }

    @Nullable
    public String getMediaPosition() {
        return mediaPosition;
    }

    @Override
    public boolean hasBackdrop() {
        // Putting the literal first means a null mediaPosition gives false instead of throwing.
        // For example, "CENTER" with an image gives true, while "center" without an image, or
        // "left" with one, gives false.
        return "center".equalsIgnoreCase(mediaPosition) && image != null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The extra fields join the chain in the same order that equals compares them. A null
        // field contributes 0.
        result = 31 * result + (cta != null ? cta.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (mediaPosition != null ? mediaPosition.hashCode() : 0);
        return result;
    }

    @Override
    @Nullable
    public Media retrieveMedia() {
        // Returned even when hasBackdrop is false, so code that needs the backdrop case must check
        // hasBackdrop separately.
        return image;
    }

    @NonNull
    @Override
    public String toString() {
        return "TextWithImageNarrative { " +
                super.toString() +
                "cta = " +
                cta +
                ", " +
                "image = " +
                image +
                ", " +
                "mediaPosition = '" +
                mediaPosition +
                "' }";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // cta and image are written as Parcelables together with their class names, so the reader
        // passes Cta's and Media's class loaders. Changing this order breaks the Parcel
        // constructor.
        parcel.writeParcelable(cta, i);
        parcel.writeParcelable(image, i);
        parcel.writeString(mediaPosition);
    }

    protected TextWithImageNarrative(@NonNull Parcel in) {
        super(in);
        cta = in.readParcelable(Cta.class.getClassLoader());
        image = in.readParcelable(Media.class.getClassLoader());
        mediaPosition = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TextWithImageNarrative> CREATOR = new Parcelable.Creator<TextWithImageNarrative>() {
        @Override
        @NonNull
        public TextWithImageNarrative createFromParcel(@NonNull Parcel in) {
            return new TextWithImageNarrative(in);
        }

        @Override
        @NonNull
        public TextWithImageNarrative[] newArray(@IntRange(from = 0) int size) {
            return new TextWithImageNarrative[size];
        }
    };
}
