/*
 * Shows an error panel with a title, a message, an optional graphic and a retry button, choosing a
 * full or minimal layout from XML attributes. The constructor inflates the layout and caches the
 * three views. The setters then fill in the texts, and setOnRetryListener also decides whether the
 * button is visible.
 */
package com.teldevo.ui.views;

import app.resources.StyleableRes;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldevo.shared.common.errors.exceptions.LocalizedException;

public class ErrorView extends LinearLayout {
  protected TextView titleView;
  protected TextView messageView;
  protected Button retryButton;

  public ErrorView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ErrorView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    setOrientation(LinearLayout.VERTICAL);
    setGravity(Gravity.CENTER);

    final int[] attributes = StyleableRes.ErrorView;

    final TypedArray typedArray = context.obtainStyledAttributes(attrs, attributes, 0, 0);
    // If no attribute array comes back, the full layout is used and the graphic keeps its layout's
    // own visibility.
    if (typedArray != null) {
      // text theme 1 selects the minimal layout
      if (typedArray.getInt(StyleableRes.ErrorView_textTheme, 0) == 1) {
        inflate(context, LayoutIds.view_error_minimal, this);
      } else {
        inflate(context, LayoutIds.view_error, this);
      }

      // The graphic is optional in the inflated layout. When it is present, imageVisible (default
      // true) chooses between VISIBLE and GONE.
      final View imageView = findViewById(ViewIds.iv_error_graphic);
      if (imageView != null) {
        imageView.setVisibility(typedArray.getBoolean(StyleableRes.ErrorView_imageVisible, true) ? View.VISIBLE : View.GONE);
      }

      // The array is recycled once its attributes are read and must not be used afterwards.
      typedArray.recycle();
    } else {
      inflate(context, LayoutIds.view_error, this);
    }

    // These lookups run after either branch, and the setters use the results without null checks,
    // so both layouts must define these ids.
    titleView = findViewById(ViewIds.tv_error_title);
    messageView = findViewById(ViewIds.tv_error);
    retryButton = findViewById(ViewIds.b_retry);
  }

  public void setActionLabel(@NonNull final String text) {
    retryButton.setText(text);
  }

  public void setError(@NonNull final String message) {
    messageView.setText(message);
  }

  public void setErrorTitle(@NonNull final String title) {
    titleView.setText(title);
  }

  /**
   * A null exception leaves the view unchanged. An empty key keeps the current title, while the
   * message is replaced by the localized message.
   */
  public void setException(@Nullable final LocalizedException exception) {
    if (exception == null) {
      return;
    }

    final String key = exception.getKey();
    if (!TextUtils.isEmpty(key)) {
      setErrorTitle(key);
    }

    setError(exception.getLocalizedMessage());
  }

  public void setOnRetryListener(@Nullable final OnClickListener listener) {
    // A null listener hides the button, so retry is offered only when a handler is set.
    retryButton.setVisibility(listener != null ? View.VISIBLE : View.GONE);
    retryButton.setOnClickListener(listener);
  }
}
