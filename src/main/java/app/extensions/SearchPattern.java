/*
 * A Parcelable that supplies a Kotlin Regex through pattern().
 */
package app.extensions;

import android.os.Parcelable;

import kotlin.text.Regex;

public interface SearchPattern extends Parcelable {
   Regex pattern();
}
