/*
 * Date filter that is always named "dateRange" and built active. It stores one "from~to" string
 * and a duration in a nested Values object, formats and parses dates with DateUtils, and turns the
 * pair into two request parameters. The parcel layout appends maxMonths, minDate and the Values
 * object after the base name and flag, and the Parcel constructor reads them back in that order.
 */
package com.teldevo.shared.common.model.filters;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.search.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateRange extends BaseFilter implements Parcelable {

    private Values activeValues;

    private Date minDate;

    private int maxMonths;

    /**
     * Takes a range string that is already joined; the two-date constructor builds that string by
     * formatting each date and joining them with "~".
     */
    public DateRange(@NonNull String dateRange, int duration) {
        super("dateRange", true);

        activeValues = new Values(dateRange, duration);
    }

    public DateRange(@NonNull Date from, @NonNull Date to, int duration) {
        this(DateUtils.formatDate(from) + "~" + DateUtils.formatDate(to), duration);
    }

    /**
     * Parses the text before the first "~", or returns null when the stored range is null or
     * empty.
     */
    public Date getDateFrom() {
        return !TextUtils.isEmpty(getRange()) ? DateUtils.parseDate(getRange().split("~")[0]) : null;
    }

    /**
     * Parses the piece after the first "~", so it expects the joined "from~to" form.
     */
    public Date getDateTo() {
        return !TextUtils.isEmpty(getRange()) ? DateUtils.parseDate(getRange().split("~")[1]) : null;
    }

    /**
     * Returns 0 when no Values object is held.
     */
    public int getDuration() {
        return activeValues != null ? Values.getDuration(activeValues) : 0;
    }

    /**
     * Example: range "A~B" with duration 3 yields ("duration", "3") then ("dateRange", "A~B"); a
     * duration of 0 or a null range yields an empty list.
     */
    @NonNull
    @Override
    public List<FilterOutput> getOutput() {
        if (activeValues != null && Values.getDuration(activeValues) > 0 && Values.getDateRange(activeValues) != null) {

            List<FilterOutput> list = new ArrayList<>();
            list.add(new FilterOutput("duration", String.valueOf(Values.getDuration(activeValues))));
            list.add(new FilterOutput("dateRange", Values.getDateRange(activeValues)));
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    public String getRange() {
        return activeValues != null ? Values.getDateRange(activeValues) : null;
    }

    /**
     * Besides the checks getOutput makes, this also rejects an empty range string.
     */
    public boolean hasValues() {
        return (activeValues != null && !TextUtils.isEmpty(Values.getDateRange(activeValues))
            && Values.getDuration(activeValues) > 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.maxMonths);
        // minDate travels as a Serializable object between the int and the nested parcelable.
        dest.writeSerializable(this.minDate);
        dest.writeParcelable(this.activeValues, flags);
    }

    protected DateRange(Parcel in) {
        super(in);
        this.maxMonths = in.readInt();
        this.minDate = (Date) in.readSerializable();
        this.activeValues = in.readParcelable(Values.class.getClassLoader());
    }

    public static final Parcelable.Creator<DateRange> CREATOR = new Parcelable.Creator<DateRange>() {
        @Override
        public DateRange createFromParcel(Parcel source) {
            return new DateRange(source);
        }

        @Override
        public DateRange[] newArray(int size) {
            return new DateRange[size];
        }
    };

    /**
     * Holds the range string and the duration. Its static accessors take the instance explicitly
     * and are package-visible, so only code in this package reads the pair.
     */
    public static class Values implements Parcelable {
        private String dateRange;
        private int duration;

        protected Values(String dateRange, int duration) {
            this.dateRange = dateRange;
            this.duration = duration;
        }

        /**
         * Reads the duration before the range, matching writeToParcel; this is the reverse of the
         * constructor's argument order.
         */
        protected Values(Parcel in) {
            this.duration = in.readInt();
            this.dateRange = in.readString();
        }

        static String getDateRange(Values instance) {
            return instance.dateRange;
        }

        static int getDuration(Values instance) {
            return instance.duration;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.duration);
            dest.writeString(this.dateRange);
        }

        public static final Parcelable.Creator<Values> CREATOR = new Parcelable.Creator<Values>() {
            @Override
            public Values createFromParcel(Parcel source) {
                return new Values(source);
            }

            @Override
            public Values[] newArray(int size) {
                return new Values[size];
            }
        };
    }
}
