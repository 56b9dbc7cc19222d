/*
 * Represents a named distance filter (toCenter, toSki or toWater) whose selection is a zero-based
 * activeKey into a list of options. Named factories build it, and their FromApi variants subtract
 * one from the given index. getOutput reports the selection as the filter name paired with the key
 * as text, and copy gives a new filter object that shares the options list. For parcelling,
 * BaseFilter's state comes first, followed by the fields declared here in a fixed order.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.teldevo.shared.common.model.filters.FilterOutput;

import java.util.List;

public class DistanceFilter extends BaseFilter implements Parcelable {

    public static final Creator<DistanceFilter> CREATOR = new Creator<DistanceFilter>() {
        @Override
        public DistanceFilter createFromParcel(Parcel in) {
            return new DistanceFilter(in);
        }

        @Override
        public DistanceFilter[] newArray(int size) {
            return new DistanceFilter[size];
        }
    };

    private String labelTitle;
    private String labelDefault;
    private int count;
    private int activeKey;
    private List<Option> options;

    private DistanceFilter(String name, boolean active, int activeKey) {
        super(name, active);
        this.activeKey = activeKey;
    }

    /**
     * Stores the index unchanged; toCenterFromApi subtracts one first, so an index of 3 becomes
     * activeKey 2.
     */
    public static DistanceFilter toCenter(boolean active, int index) {
        return new DistanceFilter("toCenter", active, index);
    }

    public static DistanceFilter toCenterFromApi(boolean active, int index) {
        return toCenter(active, index - 1);
    }

    public static DistanceFilter toSki(boolean active, int index) {
        return new DistanceFilter("toSki", active, index);
    }

    public static DistanceFilter toSkiFromApi(boolean active, int index) {
        return toSki(active, index - 1);
    }

    public static DistanceFilter toWater(boolean active, int index) {
        return new DistanceFilter("toWater", active, index);
    }

    public static DistanceFilter toWaterFromApi(boolean active, int index) {
        return toWater(active, index - 1);
    }

    /**
     * Copies the fields one by one, but options stays the same list object, so changes to its
     * contents show in both filters.
     */
    private DistanceFilter(DistanceFilter original) {
        super(original.getFilterName(), original.isActive());
        labelTitle = original.labelTitle;
        labelDefault = original.labelDefault;
        count = original.count;
        activeKey = original.activeKey;
        options = original.options;
    }

    public DistanceFilter() {
    }

    protected DistanceFilter(Parcel in) {
        super(in);
        labelTitle = in.readString();
        labelDefault = in.readString();
        count = in.readInt();
        activeKey = in.readInt();
        options = in.createTypedArrayList(Option.CREATOR);
    }

    public int getActiveKey() {
        return activeKey;
    }

    /**
     * Returns null when options was never set. Otherwise activeKey must lie in 0 to size minus 1,
     * or List.get throws IndexOutOfBoundsException; for example, a FromApi factory given index 0
     * sets activeKey to -1.
     */
    public Option getActiveOption() {
        if (options == null) {
            return null;
        }

        return options.get(activeKey);
    }

    public String getLabelDefault() {
        return labelDefault;
    }

    public String getLabelTitle() {
        return labelTitle;
    }

    public List<Option> getOptions() {
        return options;
    }

    @NonNull
    @Override
    public List<FilterOutput> getOutput() {
        return Lists.newArrayList(
            new FilterOutput(
                getFilterName(),
                String.valueOf(activeKey)
            )
        );
    }

    public void setActiveKey(int activeKey) {
        this.activeKey = activeKey;
    }

    @NonNull
    public DistanceFilter copy() {
        return new DistanceFilter(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass check means instances of different classes never compare equal.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        DistanceFilter that = (DistanceFilter) obj;

        if (count != that.count) {
            return false;
        }
        if (activeKey != that.activeKey) {
            return false;
        }
        // A null label equals only another null label; the same applies to labelDefault and
        // options below.
        if ((labelTitle != null) ? (!labelTitle.equals(that.labelTitle)) : (that.labelTitle != null)) {
            return false;
        }
        if ((labelDefault != null) ? (!labelDefault.equals(that.labelDefault)) : (that.labelDefault != null)) {
            return false;
        }
        return (options != null) ? (options.equals(that.options)) : (that.options == null);
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, using a multiplier of 31, so equal
        // filters hash alike.
        int result = (labelTitle != null) ? labelTitle.hashCode() : 0;
        result = 31 * result + ((labelDefault != null) ? labelDefault.hashCode() : 0);
        result = 31 * result + count;
        result = 31 * result + activeKey;
        result = 31 * result + ((options != null) ? options.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part must be written first because the Parcel constructor calls super(in)
        // before reading these fields in this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(labelTitle);
        dest.writeString(labelDefault);
        dest.writeInt(count);
        dest.writeInt(activeKey);
        dest.writeTypedList(options);
    }

    /**
     * A selectable option that carries only a display title; its only constructor reads from a
     * Parcel.
     */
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

        private String labelTitle;

        protected Option(Parcel in) {
            labelTitle = in.readString();
        }

        public String getLabelTitle() {
            return labelTitle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj == null) || (getClass() != obj.getClass())) {
                return false;
            }

            Option option = (Option) obj;

            return (labelTitle != null) ? (labelTitle.equals(option.labelTitle)) : (option.labelTitle == null);
        }

        @Override
        public int hashCode() {
            return (labelTitle != null) ? labelTitle.hashCode() : 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(labelTitle);
        }
    }
}
