/*
 * Extends AppCompatEditText to report the full text after every edit to a single listener. The
 * TextWatcher is added on the first setOnTextChangeListener call and reused afterwards. Detaching
 * from the window removes it and drops the listener, so a view that is attached again needs its
 * listener set again.
 */
package com.teldevo.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class WatchedEditText extends AppCompatEditText {
  /**
   * Null until a listener is set, and null again after detach.
   */
  private TextChangeWatcher watcher;

  public WatchedEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  private OnTextChangeListener listener;

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Clears both references, so no callback fires after detach.
    this.removeTextChangedListener(watcher);
    watcher = null;
    listener = null;
  }

  public void setOnTextChangeListener(@NonNull final OnTextChangeListener listener) {
    this.listener = listener;

    // Reusing the watcher keeps a single registration however often a listener is set; a new
    // listener just replaces the old one.
    if (watcher == null) {
      watcher = new TextChangeWatcher();
      addTextChangedListener(watcher);
    }
  }

  private class TextChangeWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      // A null Editable is passed on as null.
      if (listener != null) {
        listener.onTextChanged(s != null ? s.toString() : null);
      }
    }
  }

  public interface OnTextChangeListener {
    void onTextChanged(String s);
  }
}
