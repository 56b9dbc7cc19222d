/*
 * A date range filter that stores a range string of two formatted dates joined by '~' plus a
 * duration, turns them into filter outputs, and parses the dates back on demand. Both public
 * constructors register the base filter under the name dateRange as active and wrap the pair in
 * Values. The parcel constructor and writeToParcel must keep the same field order.
 */
package com.teldevo.data.models.filters;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.teldevo.utils.date.DateFormatter;
import com.teldevo.data.models.BaseFilter;
import com.teldevo.shared.common.model.filters.FilterOutput;

import java.util.Date;
import java.util.List;

public class DateRange extends BaseFilter implements Parcelable {
    private Values activeValues;
    private int maxMonths;
    private Date minDate;

    /**
     * Formats each date with DateFormatter and joins them as from~to, so getDateFrom and getDateTo
     * can split them back apart.
     */
    public DateRange(@NonNull Date dateFrom, @NonNull Date dateTo, int duration) {
        this(DateFormatter.formatDate(dateFrom) + '~' + DateFormatter.formatDate(dateTo), duration);
    }

    public DateRange(@NonNull String dateRange, int duration) {
        super("dateRange", true);
        this.activeValues = new Values(dateRange, duration);
    }

    protected DateRange(Parcel in) {
        super(in);
        maxMonths = in.readInt();
        minDate = (Date) in.readSerializable();
        activeValues = in.readParcelable(Values.class.getClassLoader());
    }

    /**
     * Takes the part before the first '~'; returns null when no range is stored.
     */
    public Date getDateFrom() {
        if (!TextUtils.isEmpty(getRange())) {
            String from = getRange().split("~")[0];
            return DateFormatter.parseDate(from);
        } else {
            return null;
        }
    }

    /**
     * Takes the part after the first '~', so the stored range must contain one or the index lookup
     * throws.
     */
    public Date getDateTo() {
        if (!TextUtils.isEmpty(getRange())) {
            String to = getRange().split("~")[1];
            return DateFormatter.parseDate(to);
        } else {
            return null;
        }
    }

    /**
     * Returns 0 when no values are held.
     */
    public int getDuration() {
        return activeValues != null ? activeValues.duration : 0;
    }

    /**
     * Emits duration and dateRange entries only when duration is positive and a range is present;
     * an empty range string still passes here, unlike hasValues.
     */
    @Override
    @NonNull
    public List<FilterOutput> getOutput() {
        if (activeValues != null
                && activeValues.duration > 0
                && activeValues.dateRange != null) {
            return Lists.newArrayList(
                    new FilterOutput("duration", String.valueOf(activeValues.duration)),
                    new FilterOutput("dateRange", activeValues.dateRange));
        }
        return Lists.newArrayList();
    }

    public String getRange() {
        return activeValues != null ? activeValues.dateRange : null;
    }

    /**
     * Stricter than getOutput: it also rejects an empty range string.
     */
    public boolean hasValues() {
        return activeValues != null
                && !TextUtils.isEmpty(activeValues.dateRange)
                && activeValues.duration > 0;
    }

    /**
     * Order must mirror the parcel constructor: base state, maxMonths, minDate, then activeValues.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(maxMonths);
        dest.writeSerializable(minDate);
        dest.writeParcelable(activeValues, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DateRange> CREATOR = new Creator<DateRange>() {
        @Override
        public DateRange createFromParcel(Parcel in) {
            return new DateRange(in);
        }

        @Override
        public DateRange[] newArray(int size) {
            return new DateRange[size];
        }
    };

    /**
     * Parcels duration before dateRange; its parcel constructor reads them back in that same
     * order.
     */
    public static class Values implements Parcelable {
        private String dateRange;
        private int duration;

        protected Values(String dateRange, int duration) {
            this.dateRange = dateRange;
            this.duration = duration;
        }

        protected Values(Parcel in) {
            duration = in.readInt();
            dateRange = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(duration);
            dest.writeString(dateRange);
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
    }
}
