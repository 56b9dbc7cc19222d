/*
 * Models a text story element: BasicNarrative handles the title, label and body, and this class
 * adds an optional image. The image serves as the media source and also decides whether a backdrop
 * is shown. The Parcel constructor reads the superclass part and then the image, mirroring
 * writeToParcel.
 */
package com.teldevo.data.models.stories.narratives;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldevo.data.models.stories.Media;

import java.util.Objects;

public class TextNarrative extends BasicNarrative implements MediaSourceNarrative {
    public static final String VERSION = "v1";
    private Media image;

    public TextNarrative() {
        super("story-element-text-image", VERSION);
    }

    public TextNarrative(@Nullable String title,
                         @Nullable String label,
                         @Nullable String text) {

        // Leaves image null, so hasBackdrop returns false for instances built this way.
        super("story-element-text", VERSION, title, label, text);
    }

    public TextNarrative(@Nullable String title,
                         @Nullable String label,
                         @Nullable String text,
                         @Nullable Media image) {

        super("story-element-text", VERSION, title, label, text);
        this.image = image;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        if(!super.equals(o)) return false;

        TextNarrative that = (TextNarrative) o;

        return Objects.equals(image, that.image);
    }

    @Nullable
    public Media getImage() {
        return image;
    }

    @Override
    public boolean hasBackdrop() {
        // A backdrop exists exactly when an image is present; no other field affects the result.
        return image != null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With a null image the result is 31 times the superclass hash, so a superclass hash of 2
        // gives 62.
        result = 31 * result + (image != null ? image.hashCode() : 0);
        return result;
    }

    @Override
    @Nullable
    public Media retrieveMedia() {
        return image;
    }

    @NonNull
    @Override
    public String toString() {
        return "TextNarrative { " +
                super.toString() +
                "image = " +
                image +
                " }";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The image is written after the superclass data and read back in the same position. A
        // null image survives the round trip as null.
        parcel.writeParcelable(image, i);
    }

    protected TextNarrative(@NonNull Parcel in) {
        super(in);
        image = in.readParcelable(Media.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel hands off to the protected Parcel constructor, which reads the fields in
     * writeToParcel's order.
     */
    public static final Parcelable.Creator<TextNarrative> CREATOR = new Parcelable.Creator<TextNarrative>() {
        @Override
        @NonNull
        public TextNarrative createFromParcel(@NonNull Parcel in) {
            return new TextNarrative(in);
        }

        @Override
        @NonNull
        public TextNarrative[] newArray(@IntRange(from = 0) int size) {
            return new TextNarrative[size];
        }
    };
}
