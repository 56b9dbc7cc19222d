/*
 * A multi-value filter whose values are split into important and other lists, built through the
 * type or property factories and turned into one output per active value. Values merges both
 * lists, important first, and derives active, inactive and sorted views from that merge. Parceling
 * writes base state, card title, card subtitle, a presence flag for position and the values in a
 * fixed order that the parcel constructor reads back. Equality depends only on the values.
 */
package com.teldevo.shared.common.model.filters;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.teldevo.shared.common.model.Value;

import java.util.ArrayList;
import java.util.List;

public class ValueFilter extends BaseFilter implements Parcelable {
	private Values values;
	private String inlineCardTitle;
	private String inlineCardSubTitle;
	private Integer position;


	/**
	 * Leaves values null; getOutput needs values set before it is called.
	 */
	public ValueFilter() {
	}

	private ValueFilter(String filterName, boolean isActive, Values values) {
		super(filterName, isActive);
		this.values = values;
	}

	protected ValueFilter(Parcel in) {
		super(in);
		inlineCardTitle = in.readString();
		inlineCardSubTitle = in.readString();
		// A zero byte marks a null position, so the int is read only when the flag is set.
		if(in.readByte()==0) {
			position = null;
		} else {
			position = in.readInt();
		}
		values = in.readParcelable(Values.class.getClassLoader());
	}

	public static ValueFilter type(Values values, boolean isActive) {
        return new ValueFilter("type", isActive, values);
    }

	public static ValueFilter property(Values values, boolean isActive) {
        return new ValueFilter("properties", isActive, values);
    }

	public String getInlineCardSubTitle() {
		return inlineCardSubTitle;
	}

	public String getInlineCardTitle() {
		return inlineCardTitle;
	}

	/**
	 * Each active value becomes an entry keyed by the filter name plus [], so a type filter with
	 * two active values yields two type[] entries.
	 */
	@NonNull
	@Override
	public List<FilterOutput> getOutput() {
		List<FilterOutput> output = new ArrayList<>();
        for (Value typeValue : getValues().getMerged()) {
            if (typeValue.isActive()) {
                output.add(new FilterOutput(getFilterName() + "[]", typeValue.getValue()));
            }
        }
        return output;
	}

	public Integer getPosition() {
		return position;
	}

	public Values getValues() {
        return values;
    }

    public static final Creator<ValueFilter> CREATOR = new Creator<ValueFilter>() {
		@Override
		public ValueFilter createFromParcel(Parcel in) {
			return new ValueFilter(in);
		}

		@Override
		public ValueFilter[] newArray(int size) {
			return new ValueFilter[size];
		}
	};

	/**
	 * Compares only values; title, subtitle, position and base filter state are ignored, and
	 * hashCode follows the same rule.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ValueFilter that = (ValueFilter) o;
		return values != null ? values.equals(that.values) : that.values == null;
	}

	@Override
	public int hashCode() {
		return values != null ? values.hashCode() : 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(inlineCardTitle);
		dest.writeString(inlineCardSubTitle);
		// Writes a presence byte so a null Integer can be parceled and told apart from any real
		// int.
		if (position == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(position);
		}
		dest.writeParcelable(values, flags);
	}

   	public static class Values implements Parcelable {
        private List<Value> important;
        private List<Value> other;

		public Values(List<Value> important) {
            this.important = important;
        }

        public Values() {
        }

        protected Values(Parcel in) {
            important = in.createTypedArrayList(Value.CREATOR);
            other = in.createTypedArrayList(Value.CREATOR);
        }

        public List<Value> getImportant() {
            return important;
        }

        public List<Value> getOther() {
            return other;
        }

		/**
		 * Returns a new list on each call, so adding or removing entries does not touch important
		 * or other.
		 */
		@NonNull
		public List<Value> getMerged() {
        	List<Value> merged = new ArrayList<>();
        	if (important != null) merged.addAll(important);
        	if (other != null) merged.addAll(other);
        	return merged;
		}

		@NonNull
		public List<Value> getActive() {
			List<Value> active = new ArrayList<>();
			for (Value value : getMerged())
				if (value.isActive()) active.add(value);
			return active;
		}

		@NonNull
		public List<Value> getInactive() {
			List<Value> inactive = new ArrayList<>();
			for (Value value : getMerged())
				if (!value.isActive()) inactive.add(value);
			return inactive;
		}

		/**
		 * Active values come first, then inactive, each keeping merged order; for example
		 * important [a off, b on] and other [c on] gives b, c, a.
		 */
		@NonNull
		public List<Value> getSorted() {
        	List<Value> sorted = new ArrayList<>();
			sorted.addAll(getActive());
			sorted.addAll(getInactive());
			return sorted;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			Values values = (Values) o;

			if (important != null ? !important.equals(values.important) : values.important != null) return false;
			return other != null ? other.equals(values.other) : values.other == null;
		}

		@Override
		public int hashCode() {
			// Uses the same null-tolerant fields as equals, combined with the usual 31 multiplier.
			int result = important != null ? important.hashCode() : 0;
			result = 31 * result + (other != null ? other.hashCode() : 0);
			return result;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes important then other, matching the parcel constructor.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(important);
			dest.writeTypedList(other);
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
