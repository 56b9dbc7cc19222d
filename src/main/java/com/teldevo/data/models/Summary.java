/*
 * Holds numeric filtered and total counts, their preformatted display strings, a count label, a
 * flag for whether results are filtered, a short location and a wishlist label. equals and
 * hashCode both cover all eight fields. The Parcelable code writes and reads them in one fixed
 * order.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Summary implements Parcelable {

    private int filteredCount;
    private int totalCount;
    private String filteredCountDisplay;
    private String totalCountDisplay;
    private String countLabel;
    private boolean isResultsFiltered;
    private String shortLocation;
    private String wishlistLabel;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of the getClass comparison, a subclass instance never equals a Summary, even
        // when every field is identical.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Summary summary = (Summary) o;

        // The primitive fields are compared first, before the null-aware string comparisons below.
        if (filteredCount != summary.filteredCount) {
            return false;
        }
        if (totalCount != summary.totalCount) {
            return false;
        }
        if (isResultsFiltered != summary.isResultsFiltered) {
            return false;
        }
        if (filteredCountDisplay != null ? !filteredCountDisplay.equals(summary.filteredCountDisplay) : summary.filteredCountDisplay != null) {
            return false;
        }
        if (totalCountDisplay != null ? !totalCountDisplay.equals(summary.totalCountDisplay) : summary.totalCountDisplay != null) {
            return false;
        }
        if (countLabel != null ? !countLabel.equals(summary.countLabel) : summary.countLabel != null) {
            return false;
        }
        if (shortLocation != null ? !shortLocation.equals(summary.shortLocation) : summary.shortLocation != null) {
            return false;
        }
        return wishlistLabel != null ? wishlistLabel.equals(summary.wishlistLabel) : summary.wishlistLabel == null;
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

    @Override
    public int hashCode() {
        // This 31-multiplier chain covers the same eight fields that equals compares, using 0 for
        // a null string and 1 or 0 for the flag. Keeping the two lists in step is what makes equal
        // summaries hash alike. Integer overflow in the multiplications just wraps around, which
        // does not affect hashing.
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
    public int describeContents() {
        return 0;
    }

    public boolean isResultsFiltered() {
        return isResultsFiltered;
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.filteredCount);
        dest.writeInt(this.totalCount);
        dest.writeString(this.filteredCountDisplay);
        dest.writeString(this.totalCountDisplay);
        dest.writeString(this.countLabel);
        // The flag is stored as byte 1 or 0, and the constructor decodes it by comparing with 1.
        dest.writeByte(this.isResultsFiltered ? (byte) 1 : (byte) 0);
        dest.writeString(this.shortLocation);
        dest.writeString(this.wishlistLabel);
    }

    public Summary() {
    }

    /**
     * Sets only filteredCount; totalCount stays 0, every string stays null and isResultsFiltered
     * stays false.
     */
    public Summary(int filteredCount) {
        this.filteredCount = filteredCount;
    }

    protected Summary(Parcel in) {
        // Reads in exactly the write order: two ints, three strings, the flag byte, then two
        // strings.
        this.filteredCount = in.readInt();
        this.totalCount = in.readInt();
        this.filteredCountDisplay = in.readString();
        this.totalCountDisplay = in.readString();
        this.countLabel = in.readString();
        this.isResultsFiltered = in.readByte() == 1;
        this.shortLocation = in.readString();
        this.wishlistLabel = in.readString();
    }

    public static final Creator<Summary> CREATOR = new Creator<Summary>() {
        @Override
        public Summary createFromParcel(Parcel source) {
            return new Summary(source);
        }

        @Override
        public Summary[] newArray(int size) {
            return new Summary[size];
        }
    };
}
