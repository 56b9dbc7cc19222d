/*
 * Holds a provider's customer support details as a tree of Parcelable objects: contacts keyed by
 * channel, a provider name, spoken languages, and working hours made of per-day default ranges
 * plus per-date overrides, each range a pair of nullable integers. Every level writes its fields
 * to a Parcel in the same order its Parcel constructor reads them back. Each CREATOR rebuilds its
 * level, and nested lists are rebuilt through the child type's CREATOR. The isValid methods form a
 * chain from the top object down to TimeRange, and each level decides how much of its children it
 * inspects. Equality and hashing cover every field at every level.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Lists;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CustomerSupportInfo implements Parcelable {

    /**
     * Android finds this static field by name when unparcelling; createFromParcel delegates to the
     * Parcel constructor, which holds the read order.
     */
    public static final Creator<CustomerSupportInfo> CREATOR = new Creator<CustomerSupportInfo>() {
        @Override
        @NonNull
        public CustomerSupportInfo createFromParcel(@NonNull Parcel source) {
            return new CustomerSupportInfo(source);
        }

        @NonNull
        @Override
        public CustomerSupportInfo[] newArray(@IntRange(from = 0) int size) {
            return new CustomerSupportInfo[size];
        }
    };
    /**
     * Holds the same strings as TimeDefault.Type MON through FRI, in weekday order.
     */
    public static final List<String> MON_FRI_TYPES = Lists.newArrayList("mon", "tue", "wed", "thu", "fri");
    /**
     * Holds the same strings as TimeDefault.Type SAT and SUN.
     */
    public static final List<String> SAT_SUN_TYPES = Lists.newArrayList("sat", "sun");
    @Nullable
    private final List<String> spokenLanguages;
    @Nullable
    private List<Contact> contacts;
    @Nullable
    private String providerName;
    @Nullable
    private final WorkingHours workingHours;

    /**
     * Leaves contacts, providerName and workingHours null and starts with an empty language list.
     * Because workingHours is final and null, isValid can only become true here after addContact
     * adds a contact.
     */
    public CustomerSupportInfo() {
        spokenLanguages = new ArrayList<>();
        workingHours = null;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A list written as null by writeTypedList or
     * writeStringList comes back as null, so contacts and spokenLanguages may be null after
     * unparcelling.
     */
    protected CustomerSupportInfo(@NonNull Parcel in) {
        contacts = in.createTypedArrayList(Contact.CREATOR);
        providerName = in.readString();
        spokenLanguages = in.createStringArrayList();
        workingHours = in.readParcelable(WorkingHours.class.getClassLoader());
    }

    /**
     * Stores the given lists by reference with no copy. Later addContact calls therefore add to
     * the caller's contacts list, and that list must accept add.
     */
    public CustomerSupportInfo(
        @NonNull final List<Contact> contacts,
        @NonNull final String providerName,
        @NonNull final List<String> spokenLanguages,
        @NonNull final WorkingHours workingHours
    ) {
        this.contacts = contacts;
        this.providerName = providerName;
        this.spokenLanguages = spokenLanguages;
        this.workingHours = workingHours;
    }

    // Domain
    public void addContact(@NonNull final Contact contact) {
        // Creates the list lazily when contacts is null, as after the no-argument constructor or
        // after unparcelling a null list. Duplicates are not filtered, so adding the same contact
        // twice keeps both entries.
        if (contacts == null) {
            contacts = Lists.newArrayList();
        }
        contacts.add(contact);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals a plain
        // CustomerSupportInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CustomerSupportInfo other = (CustomerSupportInfo) o;
        return Objects.equals(contacts, other.contacts)
            && Objects.equals(providerName, other.providerName)
            && Objects.equals(spokenLanguages, other.spokenLanguages)
            && Objects.equals(workingHours, other.workingHours);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the internal list itself, so a caller's changes to it change this object.
     */
    @Nullable
    public List<Contact> getContacts() {
        return contacts;
    }

    @Nullable
    public String getProviderName() {
        return providerName;
    }

    @Nullable
    public List<String> getSpokenLanguages() {
        return spokenLanguages;
    }

    public @Nullable WorkingHours getWorkingHours() {
        return workingHours;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects produce equal hashes.
        return Objects.hash(contacts, providerName, spokenLanguages, workingHours);
    }

    /**
     * True when at least one contact exists or the working hours pass their own check; individual
     * contacts are not validated. For example, a single Contact with an empty key and null working
     * hours returns true, while an empty contacts list with working hours that lack a time zone
     * returns false.
     */
    public boolean isValid() {
        return ((contacts != null) && !contacts.isEmpty())
            || ((workingHours != null) && workingHours.isValid());
    }

    public void setProviderName(@NonNull final String providerName) {
        this.providerName = providerName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: contacts, provider name, languages,
        // working hours. Changing one side alone misreads every field that follows.
        dest.writeTypedList(contacts);
        dest.writeString(providerName);
        dest.writeStringList(spokenLanguages);
        dest.writeParcelable(workingHours, flags);
    }

    /**
     * One contact channel: a key, with ContactType naming email, fax and phone, plus the values
     * for that channel.
     */
    public static class Contact implements Parcelable {

        @NonNull
        public static final Creator<Contact> CREATOR = new Creator<Contact>() {
            @Override
            @NonNull
            public Contact createFromParcel(@NonNull Parcel source) {
                return new Contact(source);
            }

            @NonNull
            @Override
            public Contact[] newArray(@IntRange(from = 0) int size) {
                return new Contact[size];
            }
        };

        @NonNull
        private final String key;
        @NonNull
        private final List<String> values;

        /**
         * Copies values into a new list, so later changes to the caller's list do not reach this
         * contact; key is stored as given.
         */
        public Contact(@NonNull final String key, @NonNull final List<String> values) {
            this.key = key;
            this.values = Lists.newArrayList(values);
        }

        /**
         * Either field can come back null from the Parcel despite the NonNull annotations, and the
         * getters below then throw a NullPointerException.
         */
        protected Contact(@NonNull Parcel in) {
            key = in.readString();
            values = in.createStringArrayList();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Contact other = (Contact) o;
            return Objects.equals(key, other.key)
                && Objects.equals(values, other.values);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NonNull
        public String getKey() {
            return Objects.requireNonNull(key);
        }

        @NonNull
        public List<String> getValues() {
            return Objects.requireNonNull(values);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, values);
        }

        public boolean isValid() {
            // Valid only with a non-empty key and at least one value; for example, key "phone"
            // with an empty list is invalid.
            return !(TextUtils.isEmpty(key) || (values == null) || values.isEmpty());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeStringList(values);
        }

        /**
         * String constants for Contact keys, retained only in source; nothing checks them at
         * runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ContactType {

            String EMAIL = "email";
            String FAX = "fax";
            String PHONE = "phone";
        }

    }

    /**
     * A weekly schedule in one time zone: default ranges per day key plus overrides for specific
     * dates.
     */
    public static class WorkingHours implements Parcelable {

        @NonNull
        public static final Creator<WorkingHours> CREATOR = new Creator<WorkingHours>() {
            @Override
            @NonNull
            public WorkingHours createFromParcel(@NonNull Parcel source) {
                return new WorkingHours(source);
            }

            @NonNull
            @Override
            public WorkingHours[] newArray(@IntRange(from = 0) int size) {
                return new WorkingHours[size];
            }
        };
        @Nullable
        private final List<TimeDefault> timeDefault;
        @Nullable
        private final List<TimeOverride> timeOverride;
        @Nullable
        private final String timeZone;

        /**
         * Stores both lists by reference; no copy is made.
         */
        public WorkingHours(
            @NonNull final List<TimeDefault> timeDefault,
            @NonNull final List<TimeOverride> timeOverrides,
            @NonNull final String timeZone
        ) {
            this.timeDefault = timeDefault;
            this.timeOverride = timeOverrides;
            this.timeZone = timeZone;
        }

        protected WorkingHours(@NonNull Parcel in) {
            // Read order mirrors writeToParcel: defaults, overrides, then the time zone.
            timeDefault = in.createTypedArrayList(TimeDefault.CREATOR);
            timeOverride = in.createTypedArrayList(TimeOverride.CREATOR);
            timeZone = in.readString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            WorkingHours other = (WorkingHours) o;
            return Objects.equals(timeDefault, other.timeDefault)
                && Objects.equals(timeOverride, other.timeOverride)
                && Objects.equals(timeZone, other.timeZone);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NonNull
        public List<TimeDefault> getTimeDefault() {
            // Throws NullPointerException when timeDefault is null, which in this code can only
            // come from unparcelling a null list.
            return Objects.requireNonNull(timeDefault);
        }

        @Nullable
        public List<TimeOverride> getTimeOverride() {
            return timeOverride;
        }

        @NonNull
        public String getTimeZone() {
            return Objects.requireNonNull(timeZone);
        }

        @Override
        public int hashCode() {
            return Objects.hash(timeDefault, timeOverride, timeZone);
        }

        /**
         * Looks only at the time zone and the size of timeDefault. For example, zone "UTC" with
         * one TimeDefault whose ranges list is empty returns true.
         */
        public boolean isValid() {
            return !(
                TextUtils.isEmpty(timeZone)
                || (timeDefault == null)
                || timeDefault.isEmpty()
            );
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor's read order.
            dest.writeTypedList(timeDefault);
            dest.writeTypedList(timeOverride);
            dest.writeString(timeZone);
        }

    }

    /**
     * Time ranges for one day key; Type lists single days and the grouped keys mon-fri, sat-sun
     * and mon-sun.
     */
    public static class TimeDefault implements Parcelable {

        @NonNull
        public static final Creator<TimeDefault> CREATOR = new Creator<TimeDefault>() {
            @Override
            @NonNull
            public TimeDefault createFromParcel(@NonNull Parcel source) {
                return new TimeDefault(source);
            }

            @NonNull
            @Override
            public TimeDefault[] newArray(@IntRange(from = 0) int size) {
                return new TimeDefault[size];
            }
        };
        @NonNull
        private final String key;
        @NonNull
        private final List<TimeRange> ranges;

        public TimeDefault(
            @NonNull final String key,
            @NonNull final List<TimeRange> ranges
        ) {
            this.key = key;
            this.ranges = ranges;
        }

        protected TimeDefault(@NonNull Parcel in) {
            key = in.readString();
            ranges = in.createTypedArrayList(TimeRange.CREATOR);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TimeDefault other = (TimeDefault) o;
            return Objects.equals(key, other.key)
                && Objects.equals(ranges, other.ranges);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NonNull
        public String getKey() {
            return Objects.requireNonNull(key);
        }

        @NonNull
        public List<TimeRange> getRanges() {
            return Objects.requireNonNull(ranges);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, ranges);
        }

        public boolean isValid() {
            // An empty ranges list passes because the loop never runs; a single range with a null
            // bound fails.
            if (TextUtils.isEmpty(key) || ranges == null) {
                return false;
            }
            for (final TimeRange range : ranges) {
                if (!range.isValid()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeTypedList(ranges);
        }

        /**
         * Allowed TimeDefault keys, retained only in source.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {

            String MON = "mon";
            String TUE = "tue";
            String WED = "wed";
            String THU = "thu";
            String FRI = "fri";
            String SAT = "sat";
            String SUN = "sun";
            String MON_FRI = "mon-fri";
            String SAT_SUN = "sat-sun";
            String MON_SUN = "mon-sun";

        }
    }

    /**
     * Time ranges for one date string; this class does not check the date's format.
     */
    public static class TimeOverride implements Parcelable {

        @NonNull
        public static final Creator<TimeOverride> CREATOR = new Creator<TimeOverride>() {
            @Override
            @NonNull
            public TimeOverride createFromParcel(@NonNull Parcel source) {
                return new TimeOverride(source);
            }

            @NonNull
            @Override
            public TimeOverride[] newArray(@IntRange(from = 0) int size) {
                return new TimeOverride[size];
            }
        };

        @NonNull
        private final String date;
        @NonNull
        private final List<TimeRange> ranges;

        public TimeOverride(
            @NonNull final String date,
            @NonNull final List<TimeRange> ranges
        ) {
            this.date = date;
            this.ranges = ranges;
        }

        protected TimeOverride(@NonNull Parcel in) {
            date = in.readString();
            ranges = in.createTypedArrayList(TimeRange.CREATOR);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TimeOverride other = (TimeOverride) o;
            return Objects.equals(date, other.date)
                && Objects.equals(ranges, other.ranges);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NonNull
        public String getDate() {
            // Throws NullPointerException if the date came back null from a Parcel.
            return Objects.requireNonNull(date);
        }

        @NonNull
        public List<TimeRange> getRanges() {
            return Objects.requireNonNull(ranges);
        }

        @Override
        public int hashCode() {
            return Objects.hash(date, ranges);
        }

        public boolean isValid() {
            // Same rule as TimeDefault.isValid, applied to the date: an empty ranges list is
            // valid, and any range with a missing bound is not.
            if (TextUtils.isEmpty(date) || ranges == null) {
                return false;
            }
            for (final TimeRange range : ranges) {
                if (!range.isValid()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeTypedList(ranges);
        }

    }

    /**
     * A span given by two nullable integer bounds; this class does not fix their unit.
     */
    public static class TimeRange implements Parcelable {

        @NonNull
        public static final Creator<TimeRange> CREATOR = new Creator<TimeRange>() {
            @Override
            @NonNull
            public TimeRange createFromParcel(@NonNull Parcel source) {
                return new TimeRange(source);
            }

            @NonNull
            @Override
            public TimeRange[] newArray(@IntRange(from = 0) int size) {
                return new TimeRange[size];
            }
        };

        @Nullable
        public final Integer from;
        @Nullable
        public final Integer to;

        public TimeRange(@Nullable final Integer from, @Nullable final Integer to) {
            this.from = from;
            this.to = to;
        }

        /**
         * Each bound is preceded by a presence byte: 0 means null, any other value means an int
         * follows. For example, from 9 and to null are read from the bytes 1, 9, 0.
         */
        protected TimeRange(@NonNull Parcel in) {
            if (in.readByte() == 0) {
                from = null;
            } else {
                from = in.readInt();
            }
            if (in.readByte() == 0) {
                to = null;
            } else {
                to = in.readInt();
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TimeRange other = (TimeRange) o;
            return Objects.equals(from, other.from)
                && Objects.equals(to, other.to);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NonNull
        public Integer getFrom() {
            // Throws when the bound is null; call isValid first.
            return Objects.requireNonNull(from);
        }

        @NonNull
        public Integer getTo() {
            return Objects.requireNonNull(to);
        }

        @Override
        public int hashCode() {
            return Objects.hash(from, to);
        }

        public boolean isValid() {
            // Valid when both bounds are present, which is exactly what getFrom and getTo need in
            // order not to throw.
            return (from != null) && (to != null);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the presence byte before the value, matching the Parcel constructor.
            if (from == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(from);
            }
            if (to == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(to);
            }
        }

    }

}
