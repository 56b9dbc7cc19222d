/*
 * Helpers for text views. One tells whether a view's text is actually being cut short by
 * ellipsizing; the other redraws the view's links without underlines.
 */
package app.ui.common;

import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TextViewUtils {
    public static boolean isTextEllipsized(TextView textView) {
        TextUtils.TruncateAt ellipsize = textView.getEllipsize();
        // A marquee scrolls the text instead of truncating it, so it counts as not ellipsized, the
        // same as having no ellipsize mode.
        if (ellipsize == null || TextUtils.TruncateAt.MARQUEE.equals(ellipsize)) {
            return false;
        }
        Layout layout = textView.getLayout();
        // Before the first layout pass there is no Layout to inspect, so the answer is false.
        if (layout == null) {
            return false;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getEllipsisCount(i) > 0) {
                return true;
            }
        }
        return false;
    }

    public static void replaceUrlSpans(AppCompatTextView textView) {
        SpannableString spannableString = new SpannableString(textView.getText());
        for (URLSpan uRLSpan : (URLSpan[]) spannableString.getSpans(0, spannableString.length(), URLSpan.class)) {
            int spanStart = spannableString.getSpanStart(uRLSpan);
            int spanEnd = spannableString.getSpanEnd(uRLSpan);
            spannableString.removeSpan(uRLSpan);
            // The replacement covers the same start and end as the removed span and keeps its URL.
            spannableString.setSpan(new NoUnderlineUrlSpan(uRLSpan.getURL()), spanStart, spanEnd, 0);
        }
        textView.setText(spannableString);
    }
}
