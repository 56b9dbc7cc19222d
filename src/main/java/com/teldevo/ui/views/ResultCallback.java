package com.teldevo.ui.views;

/**
 * Declares a callback that receives one MapWrapper result.
 */
public interface ResultCallback {
  void onResult(MapWrapper result);
}
