package app.banners;

/**
 * Possible types of banners.
 */
public enum BannerType {
  /**
   * Reordering these constants changes their ordinal() values.
   */
  EARTH_WEEK,
  UPCOMING_TRIP,
  PROPERTY_REVIEW,
  SIGN_UP,
  UPDATE
}
