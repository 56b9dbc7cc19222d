/*
 * Marks contact form state types that can be written to a Parcel.
 */
package contactform;

import android.os.Parcelable;

public interface ContactFormState extends Parcelable {
	
}
