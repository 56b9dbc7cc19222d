package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The {@link SuggestionsResult} class represents a collection of {@link Suggestion} objects.
 * It is designed to be parcelable, allowing it to be passed between Android components.
 */
public class SuggestionsResult implements Parcelable {

    public static final Creator<SuggestionsResult> CREATOR = new Creator<SuggestionsResult>() {
        @Override
        public SuggestionsResult createFromParcel(Parcel in) {
            return new SuggestionsResult(in);
        }

        @Override
        public SuggestionsResult[] newArray(int size) {
            return new SuggestionsResult[size];
        }
    };
    private List<Suggestion> suggestions;

    /**
     * Leaves suggestions null, so getSuggestions returns null rather than an empty list.
     */
    public SuggestionsResult() {
    }

    private SuggestionsResult(Parcel in) {
        // This is the counterpart of writeTypedList. A null list written there comes back as null
        // here, not as an empty list.
        suggestions = in.createTypedArrayList(Suggestion.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public List<Suggestion> getSuggestions() {
        return suggestions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Element order and count must match what createTypedArrayList reads back with
        // Suggestion.CREATOR.
        dest.writeTypedList(suggestions);
    }
}
