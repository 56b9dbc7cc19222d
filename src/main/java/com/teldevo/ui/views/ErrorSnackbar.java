/*
 * Wraps a Material Snackbar that shows a LocalizedException's message with no time limit, plus an
 * optional action button tinted in the accent color. The message may span up to five lines.
 * dismiss, isShown and show pass straight through to the wrapped Snackbar.
 */
package com.teldevo.ui.views;

import app.resources.ColorRes2;
import app.resources.StringResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;
import com.teldevo.shared.common.errors.exceptions.LocalizedException;

public class ErrorSnackbar {

  private final Snackbar snackbar;

  private ErrorSnackbar(final View view, final LocalizedException error, final View.OnClickListener listener) {
    // LENGTH_INDEFINITE keeps it on screen until it is dismissed or replaced by another snackbar.
    snackbar = Snackbar.make(view, error.getLocalizedMessage(), Snackbar.LENGTH_INDEFINITE);
    // Without a listener no action button is added.
    if (listener != null) {
      snackbar.setAction(StringResourceIds.app_list_networkproblem_button, listener);
      final int color = ContextCompat.getColor(snackbar.getContext(), ColorRes2.accent);
      snackbar.setActionTextColor(color);
    }
    // Lets long messages wrap to up to five lines.
    setMaxLines(5);
  }

  public static ErrorSnackbar make(final View view, LocalizedException error, View.OnClickListener listener) {
    return new ErrorSnackbar(view, error, listener);
  }

  public void dismiss() {
    snackbar.dismiss();
  }

  protected View getView() {
    return snackbar.getView();
  }

  public boolean isShown() {
    return snackbar.isShown();
  }

  public void setMaxLines(int lines) {
    // Finds the message view by the Material library's snackbar text id. If that view is absent,
    // the line limit is skipped.
    TextView textView = getView().findViewById(R.id.snackbar_text);
    if (textView != null) {
      textView.setMaxLines(lines);
    }
  }

  public void show() {
    snackbar.show();
  }
}
