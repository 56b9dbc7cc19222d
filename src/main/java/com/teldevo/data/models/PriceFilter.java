/*
 * Models a price-range filter whose stored bounds, slider limits and optional price types drive a
 * display string, slider start positions and a list of request outputs. Stored min and max live in
 * Values in base units. The obtain...Value methods multiply them by the active PriceType's rate
 * for display, and setValuesAndAdjustByRate divides slider input by that rate to store base units
 * again. A bound counts as set only when it lies strictly inside the slider range, and only set
 * bounds reach toString and getOutput. setActivePriceType keeps one type flagged and toggles the
 * base filter's active flag; all three classes are Parcelable with matching write and read order.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldevo.shared.common.model.filters.FilterOutput;

import java.util.ArrayList;
import java.util.List;

public class PriceFilter extends BaseFilter implements Parcelable {

    /**
     * Format strings for toString: labelMin and labelMax receive one int and labelMinMax receives
     * two, min first then max.
     */
    private String labelMin;
    private String labelMax;
    private String labelMinMax;
    private String labelTitle;
    /**
     * Returned by toString when neither bound counts as set.
     */
    private String labelDefault;
    /**
     * Chosen bounds and currency in base (unscaled) units; may be null.
     */
    private Values values;
    /**
     * Outer slider limits in base units; when null, any non-null stored bound counts as set.
     */
    private Values sliderRanges;
    /**
     * getActivePriceType picks the first element flagged active, and its rate scales every
     * displayed value.
     */
    private List<PriceType> priceType;


    /**
     * Builds a filter around the given bounds with the given active flag; labels, slider ranges
     * and price types stay null.
     */
    @NonNull
    public static PriceFilter from(@NonNull Values values, boolean active) {
        return new PriceFilter(values, active);
    }


    // Falls back to a plain number format when no label is set
    @NonNull
    private String getLabelMaxToFormat() {
        return labelMax == null ? "%d" : labelMax;
    }

    // Falls back to a plain number format when no label is set
    @NonNull
    private String getLabelMinToFormat() {
        return labelMin == null ? "%d" : labelMin;
    }

    // Falls back to a plain range format when no label is set
    @NonNull
    private String getLabelMinMaxToFormat() {
        // With no label, min 20 and max 80 format as "20 - 80".
        return labelMinMax == null ? "%d - %d" : labelMinMax;
    }

    /**
     * Multiplier for every displayed value; 1 when no price type is active, so values show
     * unchanged.
     */
    @FloatRange(from = 0)
    private float obtainPriceRate() {
        return getActivePriceType() != null ? getActivePriceType().getActualRate() : 1F;
    }


    /**
     * Leaves values null; setValues(int, int) and setValuesAndAdjustByRate write into the existing
     * Values, so it must be assigned first.
     */
    public PriceFilter() {
    }


    private PriceFilter(@NonNull Values values, boolean active) {
        super(null, active);
        this.values = values;
    }


    /**
     * Caps the scaled current max at the scaled slider max and keeps it at least one above the
     * slider min so the thumbs do not overlap. Example: slider 0..500 at rate 1 with stored max
     * 800 gives min(800, 500) = 500; stored max 0 gives 0, which is not above 0, so 1.
     */
    @IntRange(from = 1)
    public int calculateMaxStartValue() {
        final int sliderRangeMinValue = obtainSliderRangeMinValue();
        final int sliderRangeMaxValue = obtainSliderRangeMaxValue();

        final int maxValue = Math.min(obtainCurrentMaxValue(), sliderRangeMaxValue);

        return maxValue <= sliderRangeMinValue
                ? sliderRangeMinValue + 1
                : maxValue;
    }


    /**
     * Mirror of calculateMaxStartValue: raises the scaled current min to the slider min and keeps
     * it at least one below the slider max. Example: slider 100..500, stored min 50 gives 100;
     * stored min 600 gives 600 >= 500, so 499.
     */
    @IntRange(from = 0)
    public int calculateMinStartValue() {
        final int sliderRangeMinValue = obtainSliderRangeMinValue();
        final int sliderRangeMaxValue = obtainSliderRangeMaxValue();

        final int minValue = Math.max(obtainCurrentMinValue(), sliderRangeMinValue);

        return minValue >= sliderRangeMaxValue
                ? sliderRangeMaxValue - 1
                : minValue;
    }


    /**
     * Scans in list order; null when the list is null, empty or has no active entry.
     */
    @Nullable
    public PriceType getActivePriceType() {
        if (hasPriceType()) {
            for (final PriceType priceType : this.priceType) {
                if (priceType.isActive()) {
                    return priceType;
                }
            }
        }
        return null;
    }


    @Nullable
    public String getLabelDefault() {
        return labelDefault;
    }


    @Nullable
    public String getLabelMin() {
        return labelMin;
    }


    @Nullable
    public String getLabelMax() {
        return labelMax;
    }


    @Nullable
    public String getLabelMinMax() {
        return labelMinMax;
    }


    @Nullable
    public String getLabelTitle() {
        return labelTitle;
    }


    /**
     * Emits the raw stored bounds, not rate-scaled, with the currency text appended, e.g. min 40
     * and currency "EUR" give "40EUR". Bounds equal to the slider edges are left out, and the type
     * key is added only for an active type with a non-empty type string.
     */
    @Override
    @NonNull
    public List<FilterOutput> getOutput() {
        final List<FilterOutput> output = new ArrayList<>();

        if (hasMinValueSet()) {
            output.add(new FilterOutput("minPricePerNight", values.getMin() + values.getCurrency()));
        }
        if (hasMaxValueSet()) {
            output.add(new FilterOutput("maxPricePerNight", values.getMax() + values.getCurrency()));
        }

        final PriceType activePriceType = getActivePriceType();

        if (activePriceType != null && !TextUtils.isEmpty(activePriceType.getType())) {
            output.add(new FilterOutput("pricetype", activePriceType.getType()));
        }

        return output;
    }


    @Nullable
    public List<PriceType> getPriceType() {
        return priceType;
    }


    /**
     * One entry per price type in list order, null labels included; a fresh empty list when there
     * are none.
     */
    @NonNull
    public List<String> getPriceTypeLabels() {
        if (!hasPriceType()) {
            return new ArrayList<>();
        }

        final List<String> result = new ArrayList<>(priceType.size());
        for (final PriceType price : priceType) {
            result.add(price.getLabel());
        }
        return result;
    }


    @Nullable
    public Values getSliderRanges() {
        return sliderRanges;
    }


    @Nullable
    public Values getValues() {
        return values;
    }


    /**
     * True when a max is stored and either no slider range exists or the max is strictly below the
     * slider max, compared in base units. A slider range whose max is null makes it false.
     * Example: slider max 500 with stored 500 gives false; stored 499 gives true.
     */
    public boolean hasMaxValueSet() {
        return this.values != null
                && this.values.getMax() != null
                && (this.sliderRanges == null || this.sliderRanges.getMax() != null && this.values.getMax() < this.sliderRanges.getMax());
    }


    /**
     * Same rule for the lower bound, e.g. slider min 0 with stored min 0 gives false, stored 1
     * gives true.
     */
    public boolean hasMinValueSet() {
        return this.values != null
                && this.values.getMin() != null
                && (this.sliderRanges == null || this.sliderRanges.getMin() != null && this.values.getMin() > this.sliderRanges.getMin());
    }


    public boolean hasPriceType() {
        return this.priceType != null && !priceType.isEmpty();
    }


    /**
     * Picks the format by which bounds are set: neither gives the default label or an empty
     * string, both use the two-value label, and one bound uses its own single-value label. Values
     * are rate-scaled, so rate 0.5 with min 100 and max 300 gives "50 - 150" in the default range
     * format.
     */
    @NonNull
    @Override
    public String toString() {
        if (!hasMinValueSet() && !hasMaxValueSet()) {
            return getLabelDefault() == null ? "" : getLabelDefault();
        }

        if (hasMinValueSet() && hasMaxValueSet()) {
            return String.format(
                    getLabelMinMaxToFormat(),
                    obtainCurrentMinValue(),
                    obtainCurrentMaxValue()
            );
        }

        if (hasMinValueSet()) {
            return String.format(getLabelMinToFormat(), obtainCurrentMinValue());
        }

        return String.format(getLabelMaxToFormat(), obtainCurrentMaxValue());
    }


    /**
     * Falls back to 1 when no max is stored, then scales by the rate and rounds half up, e.g. max
     * 199 at rate 1.5 gives round(298.5) = 299.
     */
    @IntRange(from = 1)
    public int obtainCurrentMaxValue() {
        final int currentMaxValue = this.values != null && this.values.getMax() != null
                ? this.values.getMax()
                : 1;

        return Math.round(currentMaxValue * obtainPriceRate());
    }


    /**
     * Falls back to 0 when no min is stored, then scales and rounds like obtainCurrentMaxValue.
     */
    @IntRange(from = 0)
    public int obtainCurrentMinValue() {
        final int currentMinValue = this.values != null && this.values.getMin() != null
                ? this.values.getMin()
                : 0;

        return Math.round(currentMinValue * obtainPriceRate());
    }


    /**
     * Slider upper limit in displayed units; 1 is used before scaling when no range or max exists.
     */
    @IntRange(from = 1)
    public int obtainSliderRangeMaxValue() {
        final int sliderRangeMaxValue = this.sliderRanges != null && this.sliderRanges.getMax() != null
                ? this.sliderRanges.getMax()
                : 1;

        return Math.round(sliderRangeMaxValue * obtainPriceRate());
    }


    /**
     * Slider lower limit in displayed units; 0 is used when no range or min exists.
     */
    @IntRange(from = 0)
    public int obtainSliderRangeMinValue() {
        final int sliderRangeMinValue = this.sliderRanges != null && this.sliderRanges.getMin() != null
                ? this.sliderRanges.getMin()
                : 0;

        return Math.round(sliderRangeMinValue * obtainPriceRate());
    }


    /**
     * Half the scaled slider max, capped at 5; slider max 6 gives 3, slider max 500 gives 5.
     */
    @FloatRange(from = 0.1F)
    public float obtainSliderSteps() {
        float stepInterval = obtainSliderRangeMaxValue() / 2F;
        return Math.min(stepInterval, 5F);
    }


    /**
     * Does nothing when there are no types. Otherwise it clears every flag, flags the passed
     * instance, and marks the filter active only for a non-null argument. The instance is flagged
     * directly, so it must be an element of the list for getActivePriceType to return it.
     */
    public void setActivePriceType(@Nullable PriceType activePriceType) {
        if (hasPriceType()) {
            for (final PriceType priceType : this.priceType) {
                priceType.setActive(false);
            }

            if (activePriceType != null) {
                activePriceType.setActive(true);
            }

            setActive(activePriceType != null);
        }
    }


    public void setPriceType(@Nullable List<PriceType> priceType) {
        this.priceType = priceType;
    }


    /**
     * Stores the numbers as given, with no rate conversion or clamping.
     */
    public void setValues(@IntRange(from = 0) int minValue, @IntRange(from = 1) int maxValue) {
        this.values.setMin(minValue);
        this.values.setMax(maxValue);
    }


    public void setValues(@Nullable Values values) {
        this.values = values;
    }


    /**
     * Takes slider positions in displayed units, clamps them to the scaled slider range, then
     * divides by the rate to store base units. Example: rate 2 with base slider max 500 shows
     * 1000; input 1200 clamps to 1000 and stores 500, input 300 stores 150. At rate 1 a bound
     * clamped to an edge equals the slider edge, so it then reads as unset.
     */
    public void setValuesAndAdjustByRate(@IntRange(from = 0) int minValue, @IntRange(from = 1) int maxValue) {
        final float rate = obtainPriceRate();

        final int fixedMinValue = minValue <= obtainSliderRangeMinValue()
                ? obtainSliderRangeMinValue()
                : minValue;

        final int fixedMaxValue = maxValue >= obtainSliderRangeMaxValue()
                ? obtainSliderRangeMaxValue()
                : maxValue;

        final Integer newMinValue = Math.round(fixedMinValue / rate);
        final Integer newMaxValue = Math.round(fixedMaxValue / rate);

        values.setMin(newMinValue);
        values.setMax(newMaxValue);
    }


    /**
     * Compares labels, bounds, slider ranges and the price type list element-wise; fields held by
     * the base filter take no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PriceFilter that = (PriceFilter) o;

        if (labelMin != null ? !labelMin.equals(that.labelMin) : that.labelMin != null) return false;
        if (labelMax != null ? !labelMax.equals(that.labelMax) : that.labelMax != null)
            return false;
        if (labelMinMax != null ? !labelMinMax.equals(that.labelMinMax) : that.labelMinMax != null)
            return false;
        if (labelDefault != null ? !labelDefault.equals(that.labelDefault) : that.labelDefault != null)
            return false;
        if (labelTitle != null ? !labelTitle.equals(that.labelTitle) : that.labelTitle != null)
            return false;
        if (values != null ? !values.equals(that.values) : that.values != null) return false;
        if (sliderRanges != null ? !sliderRanges.equals(that.sliderRanges) : that.sliderRanges != null)
            return false;
        return priceType != null ? priceType.equals(that.priceType) : that.priceType == null;
    }

    /**
     * Combines the same fields as equals, so equal filters hash alike.
     */
    @Override
    public int hashCode() {
        int result = labelMin != null ? labelMin.hashCode() : 0;
        result = 31 * result + (labelMax != null ? labelMax.hashCode() : 0);
        result = 31 * result + (labelMinMax != null ? labelMinMax.hashCode() : 0);
        result = 31 * result + (labelDefault != null ? labelDefault.hashCode() : 0);
        result = 31 * result + (labelTitle != null ? labelTitle.hashCode() : 0);
        result = 31 * result + (values != null ? values.hashCode() : 0);
        result = 31 * result + (sliderRanges != null ? sliderRanges.hashCode() : 0);
        result = 31 * result + (priceType != null ? priceType.hashCode() : 0);
        return result;
    }


    //region PARCELABLE

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first; the Parcel constructor must read everything in this exact order,
        // so any change here needs the same change there.
        super.writeToParcel(dest, flags);
        dest.writeString(this.labelMin);
        dest.writeString(this.labelMax);
        dest.writeString(this.labelMinMax);
        dest.writeString(this.labelDefault);
        dest.writeString(this.labelTitle);
        dest.writeParcelable(this.values, flags);
        dest.writeParcelable(this.sliderRanges, flags);
        dest.writeTypedList(this.priceType);
    }


    /**
     * Reads base fields, then labels, bounds, slider ranges and types in the order writeToParcel
     * writes them.
     */
    private PriceFilter(@NonNull Parcel in) {
        super(in);
        this.labelMin = in.readString();
        this.labelMax = in.readString();
        this.labelMinMax = in.readString();
        this.labelDefault = in.readString();
        this.labelTitle = in.readString();
        this.values = in.readParcelable(Values.class.getClassLoader());
        this.sliderRanges = in.readParcelable(Values.class.getClassLoader());
        this.priceType = in.createTypedArrayList(PriceType.CREATOR);
    }


    /**
     * Lets Android rebuild a PriceFilter from a Parcel.
     */
    public static final Creator<PriceFilter> CREATOR = new Creator<PriceFilter>() {
        @Override
        public PriceFilter createFromParcel(Parcel source) {
            return new PriceFilter(source);
        }

        @Override
        public PriceFilter[] newArray(int size) {
            return new PriceFilter[size];
        }
    };

    //endregion



    public static class PriceType implements Parcelable {

        /**
         * Key sent under "pricetype" in getOutput and mapped by getTypeFoTracking.
         */
        private String type;
        private String label;
        /**
         * Base-to-display multiplier; null is treated as 1 by getActualRate.
         */
        private Float rate;
        /**
         * setActivePriceType clears all flags before setting one.
         */
        private boolean active = false;


        public PriceType() {
        }


        public PriceType(@NonNull String type, boolean active) {
            this.type = type;
            this.active = active;
        }


        public PriceType(@NonNull String type, @NonNull String label, boolean active) {
            this.type = type;
            this.label = label;
            this.active = active;
        }


        public PriceType(@NonNull String type, @NonNull String label, @FloatRange(from = 0) @Nullable Float rate, boolean active) {
            this.type = type;
            this.label = label;
            this.rate = rate;
            this.active = active;
        }


        /**
         * Copies the field to a local so the null check and the unboxing read the same value.
         */
        @FloatRange(from = 0)
        float getActualRate() {
            final Float rate = this.rate;
            return rate != null ? rate : 1F;
        }


        @Nullable
        public String getLabel() {
            return label;
        }


        @FloatRange(from = 0)
        @Nullable
        public Float getRate() {
            return rate;
        }


        @Nullable
        public String getType() {
            return type;
        }


        /**
         * Maps "totalPrice" and "perNight" to snake case and passes any other type through; a null
         * type becomes the text "null".
         */
        @NonNull
        public String getTypeFoTracking() {
            final String activeTypeString = type == null ? "null" : type;

            if ("totalPrice".equals(activeTypeString)) {
                return "total_price";
            } else if ("perNight".equals(activeTypeString)) {
                return "per_night";
            }

            return activeTypeString;
        }


        public boolean isActive() {
            return active;
        }


        public void setActive(boolean active) {
            this.active = active;
        }


        @Override
        @NonNull
        public String toString() {
            // Shows "-" when there is no label.
            return label == null ? "-" : label;
        }


        //region PARCELABLE

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // rate uses writeValue so null survives the round trip; active is packed into one
            // byte.
            dest.writeString(this.type);
            dest.writeString(this.label);
            dest.writeValue(this.rate);
            dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        }


        /**
         * Reads fields in the order writeToParcel writes them.
         */
        private PriceType(@NonNull Parcel in) {
            this.type = in.readString();
            this.label = in.readString();
            this.rate = (Float) in.readValue(Float.class.getClassLoader());
            this.active = in.readByte() != 0;
        }


        public static final Creator<PriceType> CREATOR = new Creator<PriceType>() {
            @Override
            public PriceType createFromParcel(Parcel source) {
                return new PriceType(source);
            }

            @Override
            public PriceType[] newArray(int size) {
                return new PriceType[size];
            }
        };

        //endregion

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PriceType priceType = (PriceType) o;

            // The active flag takes part, so toggling it changes equality and hash; this matters
            // when PriceFilter compares its type lists.
            if (active != priceType.active) return false;
            if (type != null ? !type.equals(priceType.type) : priceType.type != null) return false;
            if (label != null ? !label.equals(priceType.label) : priceType.label != null)
                return false;
            return rate != null ? rate.equals(priceType.rate) : priceType.rate == null;
        }

        @Override
        public int hashCode() {
            int result = type != null ? type.hashCode() : 0;
            result = 31 * result + (label != null ? label.hashCode() : 0);
            result = 31 * result + (rate != null ? rate.hashCode() : 0);
            result = 31 * result + (active ? 1 : 0);
            return result;
        }
    }



    public static class Values implements Parcelable {

        /**
         * Bounds in base units; null means the bound is absent.
         */
        private Integer min;
        private Integer max;
        /**
         * Appended verbatim to each bound in getOutput.
         */
        private String currency;


        public Values() {
        }


        public Values(@IntRange(from = 0) @Nullable Integer min, @IntRange(from = 1) @Nullable Integer max, @Nullable String currency) {
            this.min = min;
            this.max = max;
            this.currency = currency;
        }


        @Nullable
        public String getCurrency() {
            return currency;
        }


        @IntRange(from = 1)
        @Nullable
        public Integer getMax() {
            return max;
        }


        @IntRange(from = 0)
        @Nullable
        public Integer getMin() {
            return min;
        }


        public void setCurrency(@Nullable String currency) {
            this.currency = currency;
        }


        public void setMax(@IntRange(from = 1) @Nullable Integer max) {
            this.max = max;
        }


        public void setMin(@IntRange(from = 0) @Nullable Integer min) {
            this.min = min;
        }


        //region PARCELABLE

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // min and max use writeValue so nulls survive; the Parcel constructor reads them back
            // in the same order.
            dest.writeValue(this.min);
            dest.writeValue(this.max);
            dest.writeString(this.currency);
        }


        private Values(@NonNull Parcel in) {
            this.min = (Integer) in.readValue(Integer.class.getClassLoader());
            this.max = (Integer) in.readValue(Integer.class.getClassLoader());
            this.currency = in.readString();
        }


        public static final Creator<Values> CREATOR = new Creator<Values>() {
            @Override
            public Values createFromParcel(Parcel source) {
                return new Values(source);
            }

            @Override
            public Values[] newArray(int size) {
                return new Values[size];
            }
        };

        //endregion

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Values values = (Values) o;

            if (min != null ? !min.equals(values.min) : values.min != null) return false;
            if (max != null ? !max.equals(values.max) : values.max != null) return false;
            return currency != null ? currency.equals(values.currency) : values.currency == null;
        }

        @Override
        public int hashCode() {
            int result = min != null ? min.hashCode() : 0;
            result = 31 * result + (max != null ? max.hashCode() : 0);
            result = 31 * result + (currency != null ? currency.hashCode() : 0);
            return result;
        }
    }
}
