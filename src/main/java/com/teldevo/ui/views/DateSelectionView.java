/*
 * Shows a centered vertical box holding a date text and a label text, with a background that
 * switches between a normal and an error selector. The constructor builds the layout, background
 * and padding. The setters only update texts or the background.
 */
package com.teldevo.ui.views;

import app.databinding.ViewDateSelectionBinding;

import app.resources.DimenRes;
import app.resources.DrawableRes2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DateSelectionView extends LinearLayout {

  private final ViewDateSelectionBinding binding;

  public DateSelectionView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DateSelectionView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    final LayoutInflater layoutInflater = LayoutInflater.from(context);

    // Attaching on inflate adds the layout's views directly into this LinearLayout.
    binding = ViewDateSelectionBinding.inflate(layoutInflater, this, true);
    
    setOrientation(LinearLayout.VERTICAL);
    setGravity(Gravity.CENTER);

    setBackgroundResource(DrawableRes2.selector_bg_date_selection);

    // The same xxs dimension pads all four sides.
    final int padding = getResources().getDimensionPixelSize(DimenRes.xxs);
    setPadding(padding, padding, padding, padding);
  }

  public void showError() {
    // Swaps to the error selector; clearError restores the normal one.
    setBackgroundResource(DrawableRes2.selector_bg_date_selection_error);
  }

  public void clearError() {
    setBackgroundResource(DrawableRes2.selector_bg_date_selection);
  }

  public void setDate(@NonNull final String date) {
    // Empty text is ignored, so the previous date stays shown; setLabel does the same for the
    // label.
    if (!TextUtils.isEmpty(date)) {
      binding.firstText.setText(date);
    }
  }

  public void setLabel(@NonNull final CharSequence label) {
    if (!TextUtils.isEmpty(label)) {
      binding.secondText.setText(label);
    }
  }
}
