/*
 * Holds a customer-support description and moves it between Android components as a Parcelable
 * tree. The description has a provider name, contacts that each map a key to several values,
 * spoken languages, and working hours built from per-day defaults, dated overrides and a time
 * zone. Each nested type writes its fields in a fixed order in writeToParcel and reads them back
 * in the same order in its Parcel constructor, handing child lists to the child's CREATOR. The
 * isValid methods are layered the same way: CustomerSupportInfo asks WorkingHours, and TimeDefault
 * and TimeOverride ask each TimeRange. Most getters on the nested types throw NullPointerException
 * when their field is null.
 */
package com.teldevo.shared.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public class CustomerSupportInfo implements Parcelable
{
	/**
	 * Not final because addContact may create it lazily; it is null after the no-arg constructor.
	 */
	private List<Contact> contacts;
	private String providerName;
	private final List<String> spokenLanguages;
	private final WorkingHours workingHours;

	/**
	 * Leaves contacts and providerName null, and workingHours stays null for good because it is
	 * final, so such an instance becomes valid only once addContact has added a contact.
	 */
	public CustomerSupportInfo()
	{
		spokenLanguages = new ArrayList<>();
		workingHours = null;
	}

	/**
	 * The lists are stored by reference, not copied, so later changes made through the caller's
	 * references show up in this object and in equals and hashCode.
	 */
	public CustomerSupportInfo( @NonNull List<Contact> contacts, @NonNull String providerName, @NonNull List<String> spokenLanguages, @NonNull WorkingHours workingHours )
	{
		this.contacts = contacts;
		this.providerName = providerName;
		this.spokenLanguages = spokenLanguages;
		this.workingHours = workingHours;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; changing one side without the
	 * other shifts every later read. A list written as null by writeTypedList or writeStringList
	 * comes back as null, not empty.
	 */
	protected CustomerSupportInfo( @NonNull Parcel in )
	{
		contacts = in.createTypedArrayList( Contact.CREATOR );
		providerName = in.readString();
		spokenLanguages = in.createStringArrayList();
		workingHours = in.readParcelable( WorkingHours.class.getClassLoader() );
	}

	public static final Creator<CustomerSupportInfo> CREATOR = new Creator<CustomerSupportInfo>()
	{
		@Override
		@NonNull
		public CustomerSupportInfo createFromParcel( @NonNull Parcel in )
		{
			return new CustomerSupportInfo( in );
		}

		@Override
		@NonNull
		public CustomerSupportInfo[] newArray( @IntRange( from = 0 ) int size )
		{
			return new CustomerSupportInfo[size];
		}
	};

	/**
	 * Creates the list on first use because the no-arg constructor, or a parcel holding a null
	 * list, leaves contacts null; the empty array argument yields an empty mutable list.
	 */
	public void addContact( @NonNull Contact contact )
	{
		if( contacts == null )
			contacts = CollectionsKt.mutableListOf( new Contact[0] );

		contacts.add( contact );
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public boolean equals( Object o )
	{
		if( this == o )
			return true;

		if( o == null || getClass() != o.getClass() )
			return false;

		CustomerSupportInfo that = ( CustomerSupportInfo ) o;

		// The negation of an OR of mismatches is the same as all four fields being equal;
		// Objects.equals treats two nulls as equal.
		return !( !Objects.equals( contacts, that.contacts ) ||
			!Objects.equals( providerName, that.providerName ) ||
			!Objects.equals( spokenLanguages, that.spokenLanguages ) ||
			!Objects.equals( workingHours, that.workingHours ) );
	}

	@Nullable
	public List<Contact> getContacts()
	{
		return contacts;
	}

	@Nullable
	public String getProviderName()
	{
		return providerName;
	}

	@Nullable
	public List<String> getSpokenLanguages()
	{
		return spokenLanguages;
	}

	@Nullable
	public WorkingHours getWorkingHours()
	{
		return workingHours;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same four fields that equals compares, so equal objects get equal hashes.
		return Objects.hash( contacts, providerName, spokenLanguages, workingHours );
	}

	public boolean isValid()
	{
		// && binds tighter than ||, so this is true when there is at least one contact or the
		// working hours are valid. For example, empty contacts with hours in zone "UTC" and one
		// default passes, and non-empty contacts pass even with null hours. Contact.isValid is not
		// consulted.
		return contacts != null && !contacts.isEmpty() || (workingHours != null && workingHours.isValid());
	}

	public void setProviderName( @NonNull String providerName )
	{
		this.providerName = providerName;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// The order contacts, name, languages, hours must match the Parcel constructor.
		dest.writeTypedList( contacts );
		dest.writeString( providerName );
		dest.writeStringList( spokenLanguages );
		// The flags are passed on so the nested WorkingHours is written with the same flags.
		dest.writeParcelable( workingHours, flags );
	}

	/**
	 * A key and the list of values under it; ContactType lists fax, phone and email key strings.
	 */
	public static class Contact implements Parcelable
	{
		private final String key;
		private final List<String> values;

		public Contact( @NonNull String key, @NonNull List<String> values )
		{
			this.key = key;
			this.values = values;
		}

		protected Contact( @NonNull Parcel in )
		{
			key = in.readString();
			values = in.createStringArrayList();
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public boolean equals( Object o )
		{
			if( this == o )
				return true;

			if( o == null || getClass() != o.getClass() )
				return false;

			Contact contact = ( Contact ) o;

			return !( !Objects.equals( key, contact.key ) || !Objects.equals( values, contact.values ) );
		}

		@NonNull
		public String getKey()
		{
			// Throws NullPointerException if the key is null, which can happen after reading a
			// parcel that held a null string.
			return Objects.requireNonNull( key );
		}

		@NonNull
		public List<String> getValues()
		{
			return Objects.requireNonNull( values );
		}

		@Override
		public int hashCode()
		{
			return Objects.hash( key, values );
		}

		public boolean isValid()
		{
			// Needs a non-empty key and at least one value; the individual values are not checked.
			return !TextUtils.isEmpty( key ) && values != null && !values.isEmpty();
		}

		public static final Creator<Contact> CREATOR = new Creator<Contact>()
		{
			@Override
			@NonNull
			public Contact createFromParcel( @NonNull Parcel in )
			{
				return new Contact( in );
			}

			@Override
			@NonNull
			public Contact[] newArray( @IntRange( from = 0 ) int size )
			{
				return new Contact[size];
			}
		};

		@Override
		public void writeToParcel( Parcel dest, int flags )
		{
			dest.writeString( key );
			dest.writeStringList( values );
		}

		/**
		 * SOURCE retention means the annotation is dropped at compile time; at run time only the
		 * string constants remain.
		 */
		@Retention( RetentionPolicy.SOURCE )
		public @interface ContactType
		{
			String FAX = "fax";
			String PHONE = "phone";
			String EMAIL = "email";
		}
	}

	/**
	 * Holds the five single-day keys from MON through FRI; the list is mutable and shared by every
	 * user of the class.
	 */
	public static final List<String> MON_FRI_TYPES = CollectionsKt.mutableListOf( TimeDefault.Type.MON, TimeDefault.Type.TUE, TimeDefault.Type.WED,
		TimeDefault.Type.THU, TimeDefault.Type.FRI );

	/**
	 * Holds the two single-day keys SAT and SUN.
	 */
	public static final List<String> SAT_SUN_TYPES = CollectionsKt.mutableListOf( TimeDefault.Type.SAT, TimeDefault.Type.SUN );

	/**
	 * Default ranges for the day or day group named by key; the known key strings are listed in
	 * Type.
	 */
	public static class TimeDefault implements Parcelable
	{
		private final String key;
		private final List<TimeRange> ranges;

		public TimeDefault( @NonNull String key, @NonNull List<TimeRange> ranges )
		{
			this.key = key;
			this.ranges = ranges;
		}

		protected TimeDefault( @NonNull Parcel in )
		{
			key = in.readString();
			ranges = in.createTypedArrayList( TimeRange.CREATOR );
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public boolean equals( Object o )
		{
			if( this == o )
				return true;

			if( o == null || getClass() != o.getClass() )
				return false;

			TimeDefault that = ( TimeDefault ) o;

			return !( !Objects.equals( key, that.key ) ||
				!Objects.equals( ranges, that.ranges ) );
		}

		@NonNull
		public String getKey()
		{
			return Objects.requireNonNull( key );
		}

		@NonNull
		public List<TimeRange> getRanges()
		{
			return Objects.requireNonNull( ranges );
		}

		@Override
		public int hashCode()
		{
			return Objects.hash( key, ranges );
		}

		/**
		 * An empty ranges list passes, because the loop then finds nothing invalid. For ranges
		 * [(1,2), (null,3)], the second range fails and the whole default is invalid.
		 */
		public boolean isValid()
		{
			if( TextUtils.isEmpty( key ) || ranges == null )
				return false;
			for( TimeRange timeRange : ranges )
			{
				if( !timeRange.isValid() )
					return false;
			}
			return true;
		}

		public static final Creator<TimeDefault> CREATOR = new Creator<TimeDefault>()
		{
			@Override
			@NonNull
			public TimeDefault createFromParcel( @NonNull Parcel in )
			{
				return new TimeDefault( in );
			}

			@Override
			@NonNull
			public TimeDefault[] newArray( @IntRange( from = 0 ) int size )
			{
				return new TimeDefault[size];
			}
		};

		@Override
		public void writeToParcel( Parcel dest, int flags )
		{
			dest.writeString( key );
			dest.writeTypedList( ranges );
		}

		/**
		 * Besides the seven single days there are three grouped keys: mon-fri, sat-sun and
		 * mon-sun.
		 */
		@Retention( RetentionPolicy.SOURCE )
		public @interface Type
		{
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
	 * Same shape as TimeDefault but keyed by a date string; the date's format is not checked here.
	 */
	public static class TimeOverride implements Parcelable
	{
		private final String date;
		private final List<TimeRange> ranges;

		public TimeOverride( @NonNull String date, @NonNull List<TimeRange> ranges )
		{
			this.date = date;
			this.ranges = ranges;
		}

		protected TimeOverride( @NonNull Parcel in )
		{
			date = in.readString();
			ranges = in.createTypedArrayList( TimeRange.CREATOR );
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public boolean equals( Object o )
		{
			if( this == o )
				return true;

			if( o == null || getClass() != o.getClass() )
				return false;

			TimeOverride that = ( TimeOverride ) o;

			return !( !Objects.equals( date, that.date ) ||
				!Objects.equals( ranges, that.ranges ) );
		}

		@NonNull
		public String getDate()
		{
			return Objects.requireNonNull( date );
		}

		@NonNull
		public List<TimeRange> getRanges()
		{
			return Objects.requireNonNull( ranges );
		}

		@Override
		public int hashCode()
		{
			return Objects.hash( date, ranges );
		}

		public boolean isValid()
		{
			// Same rule as TimeDefault.isValid: a non-empty date, non-null ranges and every range
			// with both ends set, so an empty range list is accepted.
			if( TextUtils.isEmpty( date ) || ranges == null )
				return false;
			for( TimeRange timeRange : ranges )
			{
				if( !timeRange.isValid() )
					return false;
			}
			return true;
		}

		public static final Creator<TimeOverride> CREATOR = new Creator<TimeOverride>()
		{
			@Override
			@NonNull
			public TimeOverride createFromParcel( @NonNull Parcel in )
			{
				return new TimeOverride( in );
			}

			@Override
			@NonNull
			public TimeOverride[] newArray( @IntRange( from = 0 ) int size )
			{
				return new TimeOverride[size];
			}
		};

		@Override
		public void writeToParcel( Parcel dest, int flags )
		{
			dest.writeString( date );
			dest.writeTypedList( ranges );
		}
	}

	/**
	 * Groups the day defaults, the dated overrides and the time zone string they belong to.
	 */
	public static class WorkingHours implements Parcelable
	{
		private final List<TimeDefault> timeDefault;
		private final List<TimeOverride> timeOverride;
		private final String timeZone;

		public WorkingHours( @NonNull List<TimeDefault> timeDefault, @NonNull List<TimeOverride> timeOverride, @NonNull String timeZone )
		{
			this.timeDefault = timeDefault;
			this.timeOverride = timeOverride;
			this.timeZone = timeZone;
		}

		protected WorkingHours( @NonNull Parcel in )
		{
			timeDefault = in.createTypedArrayList( TimeDefault.CREATOR );
			timeOverride = in.createTypedArrayList( TimeOverride.CREATOR );
			timeZone = in.readString();
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public boolean equals( Object o )
		{
			if( this == o )
				return true;

			if( o == null || getClass() != o.getClass() )
				return false;

			WorkingHours that = ( WorkingHours ) o;

			return !( !Objects.equals( timeDefault, that.timeDefault ) ||
				!Objects.equals( timeOverride, that.timeOverride ) ||
				!Objects.equals( timeZone, that.timeZone ) );
		}

		@NonNull
		public List<TimeDefault> getTimeDefault()
		{
			return Objects.requireNonNull( timeDefault );
		}

		/**
		 * Unlike the other getters, this returns null as it is when the overrides list is null,
		 * for example after reading a parcel that held a null list.
		 */
		public List<TimeOverride> getTimeOverride()
		{
			return timeOverride;
		}

		@NonNull
		public String getTimeZone()
		{
			return Objects.requireNonNull( timeZone );
		}

		@Override
		public int hashCode()
		{
			return Objects.hash( timeDefault, timeOverride, timeZone );
		}

		public boolean isValid()
		{
			// Requires a time zone string and at least one default; overrides are not examined,
			// and neither are the defaults' own isValid results.
			return !TextUtils.isEmpty( timeZone ) && (timeDefault != null && !timeDefault.isEmpty());
		}

		public static final Creator<WorkingHours> CREATOR = new Creator<WorkingHours>()
		{
			@Override
			@NonNull
			public WorkingHours createFromParcel( @NonNull Parcel in )
			{
				return new WorkingHours( in );
			}

			@Override
			@NonNull
			public WorkingHours[] newArray( @IntRange( from = 0 ) int size )
			{
				return new WorkingHours[size];
			}
		};

		@Override
		public void writeToParcel( Parcel dest, int flags )
		{
			// The order defaults, overrides, zone must match the Parcel constructor.
			dest.writeTypedList( timeDefault );
			dest.writeTypedList( timeOverride );
			dest.writeString( timeZone );
		}
	}

	/**
	 * Both bounds may be null, so writeToParcel writes a presence byte before each value.
	 */
	public static class TimeRange implements Parcelable
	{
		public final Integer from;
		public final Integer to;

		public TimeRange( @Nullable Integer from, @Nullable Integer to )
		{
			this.from = from;
			this.to = to;
		}

		protected TimeRange( @NonNull Parcel in )
		{
			// each value is preceded by a presence flag byte
			if( in.readByte() == 0 )
				from = null;
			else
				from = in.readInt();

			if( in.readByte() == 0 )
				to = null;
			else
				to = in.readInt();
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public boolean equals( Object o )
		{
			if( this == o )
				return true;

			if( o == null || getClass() != o.getClass() )
				return false;

			TimeRange timeRange = ( TimeRange ) o;

			return !( !Objects.equals( from, timeRange.from ) || !Objects.equals( to, timeRange.to ) );
		}

		@NonNull
		public Integer getFrom()
		{
			// Throws NullPointerException when from is null; isValid is true only when both bounds
			// are set.
			return Objects.requireNonNull( from );
		}

		@NonNull
		public Integer getTo()
		{
			return Objects.requireNonNull( to );
		}

		@Override
		public int hashCode()
		{
			return Objects.hash( from, to );
		}

		public boolean isValid()
		{
			// There is no ordering check, so a from greater than to still counts as valid.
			return from != null && to != null;
		}

		public static final Creator<TimeRange> CREATOR = new Creator<TimeRange>()
		{
			@Override
			@NonNull
			public TimeRange createFromParcel( @NonNull Parcel in )
			{
				return new TimeRange( in );
			}

			@Override
			@NonNull
			public TimeRange[] newArray( @IntRange( from = 0 ) int size )
			{
				return new TimeRange[size];
			}
		};

		@Override
		public void writeToParcel( Parcel dest, int flags )
		{
			// A 0 byte marks a null bound and no int follows; a 1 byte is followed by the value.
			// For from = 5 and to = null, the parcel receives 1, 5, 0, which the constructor reads
			// back in the same order.
			if( from == null )
				dest.writeByte( ( byte ) 0 );
			else
			{
				dest.writeByte( ( byte ) 1 );
				dest.writeInt( from );
			}
			if( to == null )
				dest.writeByte( ( byte ) 0 );
			else
			{
				dest.writeByte( ( byte ) 1 );
				dest.writeInt( to );
			}
		}
	}
}
