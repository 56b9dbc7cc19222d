/*
 * Holds counts and display strings describing a result set (filtered count versus total, a count
 * label, a filtered flag, a short location and a wishlist label) and moves them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the eight
 * fields in the same order. equals, hashCode and toString each cover all eight fields. Only
 * filteredCount can be set through a constructor, and there are no setters.
 */
package com.teldevo.shared.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Summary implements Parcelable {

    /**
     * Creator the Android framework uses to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<Summary> CREATOR = new Creator<Summary>() {
        @Override
        public Summary createFromParcel(Parcel in) {
            return new Summary(in);
        }

        @Override
        public Summary[] newArray(int size) {
            return new Summary[size];
        }
    };

    private int filteredCount;

    private int totalCount;

    private String filteredCountDisplay;

    private String totalCountDisplay;

    private String countLabel;

    /**
     * Travels through the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isResultsFiltered;

    private String shortLocation;

    private String wishlistLabel;

    /**
     * Leaves totalCount at 0 and the strings and flag unset, so such instances compare equal
     * whenever their filteredCount matches.
     */
    public Summary(int filteredCount) {
        this.filteredCount = filteredCount;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field. The flag counts as true only when the byte is exactly 1.
     */
    protected Summary(Parcel in) {
        filteredCount = in.readInt();
        totalCount = in.readInt();
        filteredCountDisplay = in.readString();
        totalCountDisplay = in.readString();
        countLabel = in.readString();
        isResultsFiltered = in.readByte() == 1;
        shortLocation = in.readString();
        wishlistLabel = in.readString();
    }

    /**
     * Leaves every field at its default of 0, null or false.
     */
    public Summary() {
    }

    public String getCountLabel() {
        return countLabel;
    }

    public int getFilteredCount() {
        return filteredCount;
    }

    public String getFilteredCountDisplay() {
        return filteredCountDisplay;
    }

    public String getShortLocation() {
        return shortLocation;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTotalCountDisplay() {
        return totalCountDisplay;
    }

    public String getWishlistLabel() {
        return wishlistLabel;
    }

    public boolean isResultsFiltered() {
        return isResultsFiltered;
    }

    /**
     * Compares the two ints and the flag first, then each string, where null is equal only to
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Summary summary = (Summary) o;

        if (filteredCount != summary.filteredCount) return false;
        if (totalCount != summary.totalCount) return false;
        if (isResultsFiltered != summary.isResultsFiltered) return false;
        if (filteredCountDisplay != null ? !filteredCountDisplay.equals(summary.filteredCountDisplay) : summary.filteredCountDisplay != null)
            return false;
        if (totalCountDisplay != null ? !totalCountDisplay.equals(summary.totalCountDisplay) : summary.totalCountDisplay != null)
            return false;
        if (countLabel != null ? !countLabel.equals(summary.countLabel) : summary.countLabel != null)
            return false;
        if (shortLocation != null ? !shortLocation.equals(summary.shortLocation) : summary.shortLocation != null)
            return false;
        return wishlistLabel != null ? wishlistLabel.equals(summary.wishlistLabel) : summary.wishlistLabel == null;

    }

    /**
     * Combines fields with the multiply-by-31 scheme, with null strings contributing 0 and the
     * flag 1 or 0, so equal instances produce equal hashes.
     */
    @Override
    public int hashCode() {
        int result = filteredCount;
        result = 31 * result + totalCount;
        result = 31 * result + (filteredCountDisplay != null ? filteredCountDisplay.hashCode() : 0);
        result = 31 * result + (totalCountDisplay != null ? totalCountDisplay.hashCode() : 0);
        result = 31 * result + (countLabel != null ? countLabel.hashCode() : 0);
        result = 31 * result + (isResultsFiltered ? 1 : 0);
        result = 31 * result + (shortLocation != null ? shortLocation.hashCode() : 0);
        result = 31 * result + (wishlistLabel != null ? wishlistLabel.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Summary{" +
            "filteredCount=" + filteredCount +
            ", totalCount=" + totalCount +
            ", filteredCountDisplay='" + filteredCountDisplay + '\'' +
            ", totalCountDisplay='" + totalCountDisplay + '\'' +
            ", countLabel='" + countLabel + '\'' +
            ", isResultsFiltered=" + isResultsFiltered +
            ", shortLocation='" + shortLocation + '\'' +
            ", wishlistLabel='" + wishlistLabel + '\'' +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout is int, int, three strings, one byte, two strings; the Parcel constructor relies on
     * exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(filteredCount);
        dest.writeInt(totalCount);
        dest.writeString(filteredCountDisplay);
        dest.writeString(totalCountDisplay);
        dest.writeString(countLabel);
        dest.writeByte((byte) (isResultsFiltered ? 1 : 0));
        dest.writeString(shortLocation);
        dest.writeString(wishlistLabel);
    }
}
