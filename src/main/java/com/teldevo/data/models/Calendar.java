/*
 * Date-range filter named "calendar". It keeps an arrival date and a stay length in days inside a
 * nested Values object and turns them into "duration" and "arrival" output pairs. Departure is not
 * stored; it is computed from arrival plus duration. In a Parcel the BaseFilter fields come first,
 * then Values as a nested Parcelable. Equality and hashing look only at Values, so two Calendars
 * that differ only in name or active flag compare equal.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.teldevo.utils.date.DateFormatter;
import com.teldevo.shared.common.model.filters.FilterOutput;

import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

public class Calendar extends BaseFilter implements Parcelable {

    /**
     * Null after the no-argument constructor until setValues is called; hasValues checks for this.
     */
    private Values values;

    /**
     * Mutable pair of stay length in days and arrival date, compared by both fields.
     */
    public static class Values implements Parcelable {
        private int duration;
        private Date arrival;

        public Values() {
        }

        public Values(final int duration, final Date arrival) {
            this.duration = duration;
            this.arrival = arrival;
        }

        protected Values(@NonNull final Parcel in) {
            duration = in.readInt();
            // The arrival was written with writeSerializable, so it is read back the same way and
            // cast to Date.
            arrival = (Date) in.readSerializable();
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            final Values values = (Values) o;

            if (duration != values.duration) {
                return false;
            }

            return arrival != null ? arrival.equals(values.arrival) : values.arrival == null;
        }

        public Date getArrival() {
            return arrival;
        }

        /**
         * Takes the arrival's local date, adds duration days and returns the start of that day.
         * For an arrival on the 10th with duration 3, the result is the 13th.
         */
        public Date getDeparture() {
            return LocalDate.fromDateFields(arrival).plusDays(duration).toDate();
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(duration);
            dest.writeSerializable(arrival);
        }
    }

    public Calendar() {
    }

    /**
     * Creates default filter instance with the specified dates.
     *
     * @param arrival   check-in date
     * @param departure check-out date
     */
    public Calendar(@NonNull Date arrival, @NonNull Date departure) {
        // Converts the range to a day count with DateFormatter.daysBetween and delegates to the
        // duration constructor, so the departure date itself is not kept.
        this(arrival, DateFormatter.daysBetween(arrival, departure));
    }

    public Calendar(Date arrival, int duration) {
        // Every calendar filter built from dates is named "calendar" and starts active.
        super("calendar", true);
        values = new Values(duration, arrival);
    }

    protected Calendar(@NonNull Parcel in) {
        super(in);
        values = in.readParcelable(Values.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Calendar calendar = (Calendar) o;

        // Compares only values; the inherited name and active flag are ignored.
        return values != null ? values.equals(calendar.values) : calendar.values == null;
    }

    @Override
    @NonNull
    public List<FilterOutput> getOutput() {
        // Produces pairs only when the duration is positive and an arrival exists. For example,
        // duration 0 with a set arrival yields an empty list. The duration is written as a decimal
        // string and the arrival is formatted by DateFormatter.format.
        if (values.duration > 0 && values.arrival != null) {
            return Lists.newArrayList(new FilterOutput("duration", String.valueOf(values.duration)),
                    new FilterOutput("arrival", DateFormatter.format(values.arrival)));
        }

        return Lists.newArrayList();
    }

    public Values getValues() {
        return values;
    }

    /**
     * Same condition as getOutput, with an added guard for a null values object.
     */
    public boolean hasValues() {
        return values != null && values.arrival != null && values.duration > 0;
    }

    @Override
    public int hashCode() {
        return values != null ? values.hashCode() : 0;
    }

    public void setValues(Values values) {
        this.values = values;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the BaseFilter fields, matching the Parcel constructor, which calls
        // super(in) before reading values.
        dest.writeParcelable(values, flags);
    }
}
