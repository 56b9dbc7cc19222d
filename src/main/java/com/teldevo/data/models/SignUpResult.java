/*
 * Carries a sign-up reply message, which can be passed between Android components as a Parcelable
 * or serialized.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SignUpResult implements Serializable, Parcelable {

    public static final Creator<SignUpResult> CREATOR = new Creator<SignUpResult>() {
        @Override
        public SignUpResult createFromParcel(Parcel in) {
            return new SignUpResult(in);
        }

        @Override
        public SignUpResult[] newArray(int size) {
            return new SignUpResult[size];
        }
    };
    private String message;

    public SignUpResult() {
        // Explicit empty constructor
    }

    /**
     * Reads message from the same position where writeToParcel wrote it; adding a field means
     * changing both methods in the same order.
     */
    protected SignUpResult(Parcel in) {
        message = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 states that the parcel holds no file descriptors.
        return 0;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }
}
