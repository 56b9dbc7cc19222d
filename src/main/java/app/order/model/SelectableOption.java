/*
 * Parcelable value holding two ints, count and position, and two strings, label and subtitle.
 * writeToParcel and the Parcel constructor use one field order, count, subtitle, position, label,
 * and must change together, or each read picks up the wrong slot.
 */
package app.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectableOption implements Parcelable {
    private final int count;
    private final String label;
    private final String subtitle;
    private final int position;

    /**
     * index is stored as count; subtitle stays null and position 0, and a parcel round trip
     * restores both.
     */
    public SelectableOption(int index, String label) {
        this.count = index;
        this.label = label;
        this.subtitle = null;
        this.position = 0;
    }

    public SelectableOption(int index, String title, String description, int position) {
        this.count = index;
        this.subtitle = description;
        this.position = position;
        this.label = title;
    }

    protected SelectableOption(Parcel in) {
        count = in.readInt();
        subtitle = in.readString();
        position = in.readInt();
        label = in.readString();
    }

    /**
     * Rebuilds through the protected Parcel constructor; newArray returns an array whose slots are
     * all null.
     */
    public static final Creator<SelectableOption> CREATOR = new Creator<SelectableOption>() {
        @Override
        public SelectableOption createFromParcel(Parcel in) {
            return new SelectableOption(in);
        }

        @Override
        public SelectableOption[] newArray(int size) {
            return new SelectableOption[size];
        }
    };

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        // Reports no file-descriptor content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeString(subtitle);
        dest.writeInt(position);
        dest.writeString(label);
    }
}
