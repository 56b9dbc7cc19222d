/*
 * Holds a list of payment options and moves it between Android components as a Parcelable.
 * PaymentInfo writes its options with writeTypedList and reads them back with createTypedArrayList
 * through Option.CREATOR, so each Option is flattened by its own writeToParcel and rebuilt by its
 * protected Parcel constructor. A null list stays null across the round trip. Option carries three
 * private strings with no setters, so they are filled only by that constructor or by reflection.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PaymentInfo implements Parcelable {

    public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel in) {
            return new PaymentInfo(in);
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };
    /**
     * Null until set by the Parcel constructor or reflection; getOptions, equals, hashCode and
     * toString all accept a null list.
     */
    private List<Option> options;

    public PaymentInfo() {
    }

    private PaymentInfo(@NonNull Parcel in) {
        options = in.createTypedArrayList(Option.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than getClass, so a subclass instance with equal options also compares
        // equal.
        if (!(o instanceof PaymentInfo)) return false;

        PaymentInfo that = (PaymentInfo) o;

        return Objects.equals(getOptions(), that.getOptions());
    }

    @Nullable
    public List<Option> getOptions() {
        return options;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getOptions());
    }

    @NonNull
    @Override
    public String toString() {
        // Arrays.toString over toArray prints each Option through its own toString, for example
        // PaymentInfo { options = [PaymentInfo.Option { label = 'a', ... }] }; a null list prints
        // as null.
        return "PaymentInfo { " +
                "options = " + (options != null ? Arrays.toString(options.toArray()) : "null") +
                " }";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(options);
    }

    public static class Option implements Parcelable {
        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel in) {
                return new Option(in);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };
        private String label;
        private String value;
        private String description;

        public Option() {
        }

        /**
         * Reads label, value and description in the same order writeToParcel writes them;
         * reordering either side puts each string into the wrong field.
         */
        protected Option(@NonNull Parcel in) {
            label = in.readString();
            value = in.readString();
            description = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Nullable
        public String getDescription() {
            return description;
        }

        /**
         * Returns the value field, the same string getValue returns; Option has no separate icon
         * field.
         */
        @Nullable
        public String getIconName() {
            return value;
        }

        @Nullable
        public String getLabel() {
            return label;
        }

        @Nullable
        public String getValue() {
            return value;
        }

        @NonNull
        @Override
        public String toString() {
            return "PaymentInfo.Option { " +
                    "label = '" + label + '\'' +
                    ", value = '" + value + '\'' +
                    ", description = '" + description + '\'' +
                    " }";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(label);
            dest.writeString(value);
            dest.writeString(description);
        }
    }
}
