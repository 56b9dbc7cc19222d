/*
 * Filter holding an arrival date and a stay length in nights, which it turns into "duration" and
 * "arrival" outputs once both are set. Constructors without a key use the default key "calendar"
 * with defaultStock true, and the departure-date constructor converts the span to a night count.
 * Parceling writes the BaseFilter fields first and then the Values object, and the Parcel
 * constructor reads them back in that order.
 */
package com.teldevo.shared.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.teldevo.shared.common.model.filters.BaseFilter;
import com.teldevo.shared.common.model.filters.FilterOutput;

import app.search.util.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public class Calendar extends BaseFilter implements Parcelable {

    public static final Creator<Calendar> CREATOR = new Creator<Calendar>() {
        @Override
        public Calendar createFromParcel(Parcel in) {
            return new Calendar(in);
        }

        @Override
        public Calendar[] newArray(int size) {
            return new Calendar[size];
        }
    };
    /**
     * Null after the no-argument constructor until setValues is called.
     */
    private Values values;

    public Calendar() {
    }

    public Calendar(Date arrival, int nights) {
        // For example, Calendar(d, 3) becomes key "calendar", defaultStock true, Values(3, d).
        this("calendar", true, arrival, nights);
    }

    public Calendar(@NonNull String key, boolean defaultStock, Date arrival, int nights) {
        super(key, defaultStock);
        values = new Values(nights, arrival);
    }

    public Calendar(Date arrival, Date departure) {
        // The night count comes from DateUtils.daysBetween on the two dates; the departure itself
        // is not stored.
        this(arrival, DateUtils.daysBetween(arrival, departure));
    }

    protected Calendar(Parcel in) {
        // BaseFilter's fields come first in the Parcel, matching writeToParcel.
        super(in);
        values = in.readParcelable(Values.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Calendar calendar = (Calendar) o;

        // Only the Values are compared, so key and defaultStock from BaseFilter play no part in
        // equality or hashCode.
        return Objects.equals(values, calendar.values);
    }

    @NonNull
    @Override
    public List<FilterOutput> getOutput() {
        // Same test as hasValues. With duration 3 and an arrival set, the output is duration "3"
        // and the formatted arrival. A zero or negative duration, a missing arrival or null values
        // give an empty list.
        if (values != null && values.getDuration() > 0 && values.getArrival() != null) {
            return CollectionsKt.listOf(new FilterOutput[]{
                new FilterOutput("duration", String.valueOf(values.getDuration())),
                new FilterOutput("arrival", DateUtils.formatDate(values.getArrival()))
            });
        }
        return CollectionsKt.listOf(new FilterOutput[0]);
    }

    public Values getValues() {
        return values;
    }

    public boolean hasValues() {
        return values != null && values.getArrival() != null && values.getDuration() > 0;
    }

    @Override
    public int hashCode() {
        return values != null ? values.hashCode() : 0;
    }

    public void setValues(Values values) {
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.values, flags);
    }

    /**
     * Mutable pair of arrival date and night count; its setters change the value that the owning
     * Calendar compares and outputs.
     */
    public static class Values implements Parcelable {

        public static final Creator<Values> CREATOR = new Creator<Values>() {
            @Override
            public Values createFromParcel(Parcel in) {
                return new Values(in);
            }

            @Override
            public Values[] newArray(int size) {
                return new Values[size];
            }
        };
        private Date arrival;
        private int duration;

        protected Values(Parcel in) {
            // Duration is read before arrival, the order writeToParcel uses.
            duration = in.readInt();
            arrival = (Date) in.readSerializable();
        }

        public Values() {
        }

        public Values(int duration, Date arrival) {
            this.duration = duration;
            this.arrival = arrival;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Values values = (Values) o;

            if (duration != values.duration) return false;
            // Two null arrivals count as equal.
            return arrival != null ? arrival.equals(values.arrival) : values.arrival == null;
        }

        public Date getArrival() {
            return arrival;
        }

        public int getDuration() {
            return duration;
        }

        @Override
        public int hashCode() {
            int result = duration;
            result = 31 * result + (arrival != null ? arrival.hashCode() : 0);
            return result;
        }

        public void setArrival(Date arrival) {
            this.arrival = arrival;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.duration);
            // Date is Serializable, so it is written whole, and a null arrival is written as null.
            dest.writeSerializable(this.arrival);
        }
    }
}
