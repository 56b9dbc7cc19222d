/*
 * Represents a price as two optional Parcelable parts, an Info with display strings, dates and
 * flags and a Discount with a label, and moves them between Android components through a Parcel.
 * Price writes info and then discount with writeParcelable, and its protected constructor reads
 * them back in that order using each nested type's class loader. Info and Discount each flatten
 * their own fields in writeToParcel and rebuild them in a matching protected constructor. equals
 * and hashCode compare every field at every level, while the toString methods print only a subset.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Objects;

public class Price implements Parcelable {

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @NonNull
        @Override
        public Price createFromParcel(@NonNull Parcel source) {
            return new Price(source);
        }

        @NonNull
        @Override
        public Price[] newArray(@IntRange(from = 0) int size) {
            return new Price[size];
        }
    };

    /**
     * Null when absent; toString then prints Price = null.
     */
    private Info info;

    private Discount discount;

    public Price() {
    }

    protected Price(@NonNull Parcel source) {
        info = source.readParcelable(Info.class.getClassLoader());
        discount = source.readParcelable(Discount.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Price price = (Price) o;

        // Objects.equals delegates to Info.equals and Discount.equals, so the comparison reaches
        // every nested field; two null parts count as equal.
        if (!Objects.equals(info, price.info)) return false;
        return Objects.equals(discount, price.discount);
    }

    @Nullable
    public Discount getDiscount() {
        return discount;
    }

    @Nullable
    public Info getInfo() {
        return info;
    }

    @Override
    public int hashCode() {
        // A null part contributes 0, so a Price with both parts null hashes to 0.
        int result = info != null ? info.hashCode() : 0;
        result = 31 * result + (discount != null ? discount.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        // Shows only info.display; string concatenation turns a null info or a null display into
        // the text null.
        return "Price = " + (info != null ? info.display : null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(info, flags);
        dest.writeParcelable(discount, flags);
    }

    public static class Discount implements Parcelable {

        public static final Creator<Discount> CREATOR = new Creator<Discount>() {
            @NonNull
            @Override
            public Discount createFromParcel(@NonNull Parcel source) {
                return new Discount(source);
            }

            @NonNull
            @Override
            public Discount[] newArray(@IntRange(from = 0) int size) {
                return new Discount[size];
            }
        };

        /**
         * The only field of Discount; equals, hashCode, toString and the parcel format all depend
         * on it alone.
         */
        private String label;

        public Discount() {
        }

        protected Discount(@NonNull Parcel in) {
            label = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Discount discount = (Discount) o;

            return Objects.equals(label, discount.label);
        }

        @Nullable
        public String getLabel() {
            return label;
        }

        @Override
        public int hashCode() {
            // Matches equals: a null label hashes to 0, otherwise String.hashCode is used.
            return label != null ? label.hashCode() : 0;
        }

        @NonNull
        @Override
        public String toString() {
            return "Discount { " +
                    "label = '" + label + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(label);
        }
    }

    public static class Info implements Parcelable {

        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @NonNull
            @Override
            public Info createFromParcel(@NonNull Parcel source) {
                return new Info(source);
            }

            @NonNull
            @Override
            public Info[] newArray(@IntRange(from = 0) int size) {
                return new Info[size];
            }
        };

        private String display;

        private String total;

        private String perNightLabel;

        private String perNight;

        private String perNightInEur;

        /**
         * arrival is parceled with writeSerializable as a whole Date, while dordaTixUntil goes as
         * a long, so each field must be read with the method that matches how it was written.
         */
        private Date arrival;

        private boolean exact;

        private String mode;

        private int duration;

        private Date dordaTixUntil;

        public Info() {
        }

        /**
         * Field order here must mirror writeToParcel exactly: exact, total, perNight, mode,
         * display, perNightLabel, arrival, duration, perNightInEur, dordaTixUntil.
         * Changing one side shifts every later field.
         */
        protected Info(@NonNull Parcel in) {
            // exact travels as one byte, 1 for true and 0 for false; any nonzero byte reads as
            // true.
            exact = in.readByte() != 0;
            total = in.readString();
            perNight = in.readString();
            mode = in.readString();
            display = in.readString();
            perNightLabel = in.readString();
            // The cast holds because writeToParcel puts arrival, a Date, in this slot; a null
            // arrival reads back as null.
            arrival = (Date) in.readSerializable();
            duration = in.readInt();
            perNightInEur = in.readString();
            // dordaTixUntil is stored as epoch millis, with -1 meaning null. A Date whose
            // time is exactly -1 ms therefore also reads back as null.
            long time = in.readLong();
            dordaTixUntil = time == -1 ? null : new Date(time);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Info info = (Info) o;

            // Primitive fields are compared first, then every String and Date with Objects.equals,
            // so a null matches only another null.
            if (exact != info.exact) return false;
            if (duration != info.duration) return false;
            if (!Objects.equals(total, info.total)) return false;
            if (!Objects.equals(perNight, info.perNight)) return false;
            if (!Objects.equals(mode, info.mode)) return false;
            if (!Objects.equals(display, info.display)) return false;
            if (!Objects.equals(perNightLabel, info.perNightLabel)) return false;
            if (!Objects.equals(perNightInEur, info.perNightInEur)) return false;
            if (!Objects.equals(dordaTixUntil, info.dordaTixUntil)) return false;
            return Objects.equals(arrival, info.arrival);
        }

        @Nullable
        public Date getArrival() {
            return arrival;
        }

        @Nullable
        public String getDisplay() {
            return display;
        }

        public int getDuration() {
            return duration;
        }

        @Nullable
        public Date getDordaTixUntil() {
            return dordaTixUntil;
        }

        @Nullable
        public String getMode() {
            return mode;
        }

        @Nullable
        public String getPerNight() {
            return perNight;
        }

        @Nullable
        public String getPerNightInEur() {
            return perNightInEur;
        }

        @Nullable
        public String getPerNightLabel() {
            return perNightLabel;
        }

        @Nullable
        public String getTotal() {
            return total;
        }

        @Override
        public int hashCode() {
            // Covers the same ten fields that equals compares, so equal Infos give equal hashes; a
            // different field order would only change the resulting number.
            int result = (exact ? 1 : 0);
            result = 31 * result + (total != null ? total.hashCode() : 0);
            result = 31 * result + (perNight != null ? perNight.hashCode() : 0);
            result = 31 * result + (mode != null ? mode.hashCode() : 0);
            result = 31 * result + (display != null ? display.hashCode() : 0);
            result = 31 * result + (perNightLabel != null ? perNightLabel.hashCode() : 0);
            result = 31 * result + (perNightInEur != null ? perNightInEur.hashCode() : 0);
            result = 31 * result + (arrival != null ? arrival.hashCode() : 0);
            result = 31 * result + duration;
            result = 31 * result + (dordaTixUntil != null ? dordaTixUntil.hashCode() : 0);
            return result;
        }

        public boolean isExact() {
            return exact;
        }

        @NonNull
        @Override
        public String toString() {
            // Shows only total and perNight, so two unequal Infos can print the same text.
            return "Info { " +
                    "total = '" + total + '\'' +
                    ", perNight = '" + perNight + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (exact ? 1 : 0));
            dest.writeString(total);
            dest.writeString(perNight);
            dest.writeString(mode);
            dest.writeString(display);
            dest.writeString(perNightLabel);
            dest.writeSerializable(arrival);
            dest.writeInt(duration);
            dest.writeString(perNightInEur);
            // Writes -1L for null, the value the Parcel constructor checks for; for example a Date
            // at 1000 ms is written as 1000 and read back as new Date(1000).
            dest.writeLong(dordaTixUntil != null ? dordaTixUntil.getTime() : -1L);
        }
    }
}
