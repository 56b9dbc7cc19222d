package app.banners;

import android.content.Context;

import app.tracking.screen.ScreenTracker;

/**
 * Interface for different types of banners.
 */
public interface Banner extends ScreenTracker {

  /**
   * @param context current context.
   */
  void show(Context context);

  /**
   * Reports the banner has been closed.
   */
  void onClose();

  /**
   * Returns the type of banner implementing the current instance.
   */
  BannerType getType();

  /**
   * No range or ordering is fixed here; implementations and callers must agree on it.
   */
  int getPriority();

}
