/*
 * A placeholder element with a fixed type key and an empty version string, carrying no data beyond
 * what Narrative holds. hashCode and parcel writing are inherited unchanged, and the Parcel
 * constructor only restores the superclass part.
 */
package com.teldevo.data.models.stories.narratives;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class UnsupportedNarrative extends Narrative {
    public UnsupportedNarrative() {
        super("unsupported-story-element", "");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        // The exact class check keeps an instance from matching a plain Narrative, or another
        // subclass, that has equal base fields.
        if(o == null || getClass() != o.getClass()) return false;

        return super.equals(o);
    }

    @NonNull
    @Override
    public String toString() {
        return "UnsupportedNarrative { " + super.toString() + " }";
    }

    protected UnsupportedNarrative(@NonNull Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<UnsupportedNarrative> CREATOR = new Parcelable.Creator<UnsupportedNarrative>() {
        @Override
        @NonNull
        public UnsupportedNarrative createFromParcel(@NonNull Parcel in) {
            return new UnsupportedNarrative(in);
        }

        @Override
        @NonNull
        public UnsupportedNarrative[] newArray(@IntRange(from = 0) int size) {
            return new UnsupportedNarrative[size];
        }
    };
}
