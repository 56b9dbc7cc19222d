/*
 * Carries an offer's review statistics (counts, labels and a star figure) as a Parcelable. equals
 * and hashCode cover the same six fields, while getId derives a separate number from the review
 * count and stars only. stars is a nullable Float, so it goes through writeValue and readValue
 * instead of a primitive write. Both Parcel directions keep the same field order.
 */
package com.teldevo.data.models.offers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * stars: number of total stars
 * starValue: the actual stars value, i.e 4.2
 * reviewCount: the count of reviews
 * reviewsWithTextCount: the count of reviews with text
 * label: review label
 * countLabel: review count label
 */

public class Rating implements Parcelable {

    public static final Creator<Rating> CREATOR = new Creator<Rating>() {
        @Override
        public Rating createFromParcel(Parcel in) {
            return new Rating(in);
        }

        @Override
        public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };

    private int reviewCount;
    private String countLabel;
    private String label;
    /**
     * Boxed so that an absent value can be stored as null.
     */
    private Float stars;
    private String starValue;
    private int reviewsWithTextCount;

    public Rating() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // instanceof also accepts subclasses of Rating.
        if (!(obj instanceof Rating)) return false;

        Rating rating = (Rating) obj;

        if (getReviewCount() != rating.getReviewCount()) return false;
        if (getReviewsWithTextCount() != rating.getReviewsWithTextCount()) return false;
        if (!Objects.equals(countLabel, rating.countLabel)) return false;
        if (!Objects.equals(getLabel(), rating.getLabel())) return false;
        if (!Objects.equals(getStarValue(), rating.getStarValue())) return false;
        return Objects.equals(getStars(), rating.getStars());
    }

    // Identifier derived from the review count and the stars
    public int getId() {
        // Null or zero stars add nothing, so 10 reviews with no stars give 310. With stars 4.0f
        // the raw float bits 1082130432 are added, giving 1082130742. The sum can wrap on int
        // overflow, and different ratings can share an id.
        return 31 * reviewCount + (stars != null && stars != 0f ? Float.floatToIntBits(stars) : 0);
    }

    public String getLabel() {
        return label;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public int getReviewsWithTextCount() {
        return reviewsWithTextCount;
    }

    public String getStarValue() {
        return starValue;
    }

    public Float getStars() {
        return stars;
    }

    @Override
    public int hashCode() {
        return Objects.hash(countLabel, getLabel(), getReviewCount(), getReviewsWithTextCount(), getStarValue(), getStars());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.reviewCount);
        dest.writeString(this.countLabel);
        dest.writeString(this.label);
        // writeValue tags the value's type so that null survives the round trip; readValue in the
        // constructor returns it as a Float or null.
        dest.writeValue(this.stars);
        dest.writeString(this.starValue);
        dest.writeInt(this.reviewsWithTextCount);
    }

    protected Rating(Parcel in) {
        this.reviewCount = in.readInt();
        this.countLabel = in.readString();
        this.label = in.readString();
        this.stars = (Float) in.readValue(Float.class.getClassLoader());
        this.starValue = in.readString();
        this.reviewsWithTextCount = in.readInt();
    }
}
