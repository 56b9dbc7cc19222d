/*
 * Declares a single dismiss call for things that can be closed.
 */
package com.teldevo.ui.views;

public interface Dismissible {
  void dismiss();
}
