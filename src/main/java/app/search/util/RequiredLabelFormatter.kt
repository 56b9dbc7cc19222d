/*
 * Appends a " *" marker, coloured with the error_normal colour resource, to a label and returns
 * the styled text. A null label gives null.
 */
package app.search.util

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.teldevo.R

object RequiredLabelFormatter {

    @JvmStatic
    fun withRequiredMarker(context: Context, label: String?): CharSequence? {
        if (label == null) return null

        return SpannableTextBuilder()
                .append(label)
                .append(" *", ForegroundColorSpan(ContextCompat.getColor(context, R.color.error_normal)))
                .build()
    }
}
