/*
 * A WebView that moves its content one pixel down whenever a touch begins at or above the top,
 * then handles the touch as usual.
 */
package com.teldevo.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BrowserWebView extends WebView {

    public BrowserWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Keep the page one pixel off the top when a touch starts
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the initial down event is checked; moves and ups pass straight to the WebView.
            if (getScrollY() <= 0) {
                scrollTo(0, 1);
            }
        }

        return super.onTouchEvent(event);
    }
}
